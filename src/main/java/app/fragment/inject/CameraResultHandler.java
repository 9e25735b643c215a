/*
 * Routes activity results and ad completions for the camera screen; `kind` picks which role an
 * instance plays. As a result callback it reads the fragment's shared `requestCode` to choose how
 * to get text from the returned intent: the "String" extra itself, a URI given to
 * `TextRecognizer`, or a bitmap loaded through the content resolver. Found text is sent to the
 * main screen through `CameraToMainDirections`, and empty text shows a no-text toast. As an ad
 * listener it stores 110 in `requestCode` and only then launches the OCR activity, so that
 * activity's result reaches the 110 branch.
 */
package app.fragment.inject;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import ads.AdCompletionListener;
import app.translate.AndroidUtils;
import com.norrara.translate.language.translator.voicetranslator.R;
import com.norrara.translate.language.translator.voicetranslator.actvities.MyOCRActivity;
import com.norrara.translate.language.translator.voicetranslator.fragments.CameraFragment;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.fragment.NavHostFragment;
import ocr.TextRecognizer;

import java.io.IOException;

public final class CameraResultHandler implements ActivityResultCallback, AdCompletionListener {
    /**
     * 0 selects the OCR branch keyed on request codes 110, 111 and 112; any other value uses the
     * default branch, where only request codes 1 and 3 are examined.
     */
    public final int kind;
    public final CameraFragment fragment;

    @Override
    public void onActivityResult(Object result) {
        // Every path in case 0 ends in a return, so control never falls through into the default
        // branch.
        switch (kind) {
            case 0:
                ActivityResult activityResult = (ActivityResult) result;
                Intent data = activityResult.getData();
                // Work starts only when an intent came back and the result code equals
                // `RESULT_CANCELED`; any other result code, `RESULT_OK` included, leaves the
                // screen unchanged.
                if (data != null && activityResult.getResultCode() == Activity.RESULT_CANCELED) {
                    int requestCode = fragment.requestCode;
                    // 110 is the value `onComplete` stores before launching the OCR activity, so
                    // here the "String" extra is read as text that was already recognized.
                    if (requestCode == 110) {
                        String recognizedText = data.getStringExtra("String");
                        if (!TextUtils.isEmpty(recognizedText)) {
                            if (recognizedText == null) {
                                return;
                            }
                            CameraToMainDirections directions = new CameraToMainDirections(recognizedText);
                            NavHostFragment.findNavController(fragment).navigate(directions);
                            return;
                        }
                        // A missing or empty extra lands here: the user sees a toast and stays on
                        // the camera screen.
                        AppCompatActivity hostActivity = fragment.activity;
                        AndroidUtils.showToast(hostActivity, fragment.getString(R.string.no_text_found));
                        return;
                    } else if (requestCode == 111) {
                        // For 111 the "String" extra holds a URI, and the recognizer reads the
                        // text from it.
                        TextRecognizer textRecognizer = new TextRecognizer(fragment.activity);
                        String recognizedText = textRecognizer.recognizeUri(Uri.parse(data.getStringExtra("String")));
                        if (TextUtils.isEmpty(recognizedText)) {
                            AppCompatActivity hostActivity = fragment.activity;
                            AndroidUtils.showToast(hostActivity, fragment.getString(R.string.no_text_found));
                            return;
                        }
                        CameraToMainDirections directions = new CameraToMainDirections(recognizedText);
                        NavHostFragment.findNavController(fragment).navigate(directions);
                        return;
                    } else if (requestCode == 112) {
                        // For 112 the extra is an image URI; the image is decoded to a bitmap
                        // through the content resolver and text is recognized from the pixels.
                        String imageUri = data.getStringExtra("String");
                        try {
                            try {
                                Bitmap bitmap = MediaStore.Images.Media.getBitmap(fragment.activity.getContentResolver(), Uri.parse(imageUri));
                                String recognizedText = new TextRecognizer(fragment.activity).recognizeBitmap(bitmap);
                                if (TextUtils.isEmpty(recognizedText)) {
                                    AppCompatActivity hostActivity = fragment.activity;
                                    AndroidUtils.showToast(hostActivity, fragment.getString(R.string.no_text_found));
                                    return;
                                }
                                CameraToMainDirections directions = new CameraToMainDirections(recognizedText);
                                NavHostFragment.findNavController(fragment).navigate(directions);
                                return;
                            } catch (IOException e) {
                                e.printStackTrace();
                                AndroidUtils.showToast(fragment.activity, fragment.getString(R.string.image_Rendering_issue));
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                                AppCompatActivity hostActivity = fragment.activity;
                                AndroidUtils.showToast(hostActivity, fragment.getString(R.string.image_Rendering_issue));
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            // Request code 3 returns with no action whatever the result code, so only request code
            // 1 with `RESULT_OK` does any work here.
            default:
                ActivityResult pickResult = (ActivityResult) result;
                int requestCode = fragment.requestCode;
                if (requestCode != 1) {
                    if (requestCode != 3) {
                        return;
                    }
                    if (pickResult.getResultCode() == Activity.RESULT_OK) {
                        return;
                    } else {
                        return;
                    }
                } else if (pickResult.getResultCode() != Activity.RESULT_OK) {
                    return;
                } else {
                    // The picked image's URI comes from the result intent's data, is turned into a
                    // string and parsed again before recognition.
                    Intent resultData = pickResult.getData();
                    Uri imageUri = resultData.getData();
                    String recognizedText = new TextRecognizer(fragment.activity).recognizeUri(Uri.parse(String.valueOf(imageUri)));
                    if (TextUtils.isEmpty(recognizedText)) {
                        AppCompatActivity hostActivity = fragment.activity;
                        AndroidUtils.showToast(hostActivity, fragment.getString(R.string.no_text_found));
                        return;
                    }
                    CameraToMainDirections directions = new CameraToMainDirections(recognizedText);
                    NavHostFragment.findNavController(fragment).navigate(directions);
                    return;
                }
        }
    }

    @Override
    public void onComplete(boolean adShown) {
        // Must be set before `launch`, because `onActivityResult` reads `requestCode` to route the
        // OCR result into the 110 branch.
        fragment.requestCode = 110;
        // The user action counter goes back to 0 only when an ad was really shown.
        if (adShown) {
            fragment.appPreferences.setUserActionCounter(0);
        }
        Intent intent = new Intent(fragment.activity, MyOCRActivity.class);
        // Flash is turned off and autofocus on through intent extras.
        intent.putExtra("UseFlash", false);
        intent.putExtra("AutoFocus", true);
        fragment.ocrLauncher.launch(intent, null);
    }

    public CameraResultHandler(CameraFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
