/*
 * Runs TextRecognizer.recognizeBitmap on bitmaps drawn with Android's real graphics, which native
 * mode supplies so that text is actually rasterized. It expects the recognized lines joined by
 * newlines, and an empty string for a picture without text.
 */
package ocr;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextRecognizerTest {

    private static Bitmap page(String... lines) {
        // The height is 120 plus 110 per line, so two lines give 900 by 340 and no lines give 900
        // by 120.
        Bitmap bitmap = Bitmap.createBitmap(900, 120 + 110 * lines.length, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(72);
        for (int i = 0; i < lines.length; i++) {
            // Baselines are placed 110 apart starting at y 140, which leaves room above each one
            // for the 72-pixel text.
            canvas.drawText(lines[i], 60, 140 + 110 * i, paint);
        }
        return bitmap;
    }

    private static String recognize(Bitmap bitmap) {
        return new TextRecognizer(ApplicationProvider.getApplicationContext()).recognizeBitmap(bitmap);
    }

    @Test
    public void readsTheWordsDrawnOnABitmap() {
        assertEquals("Hello world\nGood morning", recognize(page("Hello world", "Good morning")));
    }

    @Test
    public void aPictureWithoutTextGivesNothing() {
        Bitmap bitmap = page();
        // A filled circle of radius 40, centred on the 900 by 120 empty page, gives a shape with
        // no letters in it.
        new Canvas(bitmap).drawCircle(450, 60, 40, new Paint());
        assertEquals("", recognize(bitmap));
    }
}
