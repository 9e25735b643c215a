package ocr;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.TextBlock;

import java.io.IOException;

/**
 * Reads the text of one image through the Vision text recognizer: the blocks found, one after
 * another on their own lines, or "" when there are none.
 */
public class TextRecognizer {
    public final Context context;

    public TextRecognizer(Context context) {
        this.context = context;
    }

    /** An image that cannot be read gives "" like one without text. */
    public String recognizeUri(Uri uri) {
        try {
            return recognizeBitmap(MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri));
        } catch (IOException e) {
            Log.e("TextRecognizer", "Could not read " + uri, e);
            return "";
        }
    }

    public String recognizeBitmap(Bitmap bitmap) {
        com.google.android.gms.vision.text.TextRecognizer recognizer =
                new com.google.android.gms.vision.text.TextRecognizer.Builder(context).build();
        try {
            SparseArray<TextBlock> blocks = recognizer.detect(new Frame.Builder().setBitmap(bitmap).build());
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < blocks.size(); i++) {
                if (i > 0) {
                    text.append("\n");
                }
                text.append(blocks.valueAt(i).getValue());
            }
            return text.toString();
        } finally {
            recognizer.release();
        }
    }
}
