package app.fragment.inject;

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

/**
 * kind 0 handles the OCR launcher result and dispatches on fragment.requestCode 110, 111 or 112.
 * Any other kind handles request codes 1 and 3.
 */
public final class CameraResultHandler implements ActivityResultCallback, AdCompletionListener {
    public final int kind;
    public final CameraFragment fragment;

    @Override
    public void onActivityResult(Object result) {
        switch (kind) {
            case 0:
                CameraFragment fragment = this.fragment;
                ActivityResult activityResult = (ActivityResult) result;
                Intent data = activityResult.getData();
                // Only result code 0 with non-null data is handled. Any other result is ignored.
                if (data != null && activityResult.getResultCode() == 0) {
                    int requestCode = fragment.requestCode;
                    // 110: the "String" extra already holds the recognised text.
                    if (requestCode == 110) {
                        String stringExtra = data.getStringExtra("String");
                        if (!TextUtils.isEmpty(stringExtra)) {
                            if (stringExtra == null) {
                                return;
                            }
                            CameraToMainDirections actionCameraToMain = new CameraToMainDirections(stringExtra);
                            NavHostFragment.findNavController(fragment).navigate(actionCameraToMain);
                            return;
                        }
                        AppCompatActivity hostActivity = fragment.activity;
                        AndroidUtils.showToast(hostActivity, fragment.getString(R.string.no_text_found));
                        return;
                    } else if (requestCode == 111) {
                        TextRecognizer textRecognizer = new TextRecognizer(fragment.activity);
                        String recognizeUri = textRecognizer.recognizeUri(Uri.parse(data.getStringExtra("String")));
                        if (TextUtils.isEmpty(recognizeUri)) {
                            AppCompatActivity hostActivity2 = fragment.activity;
                            AndroidUtils.showToast(hostActivity2, fragment.getString(R.string.no_text_found));
                            return;
                        }
                        CameraToMainDirections actionCameraToMain2 = new CameraToMainDirections(recognizeUri);
                        NavHostFragment.findNavController(fragment).navigate(actionCameraToMain2);
                        return;
                    } else if (requestCode == 112) {
                        String stringExtra2 = data.getStringExtra("String");
                        try {
                            try {
                                Bitmap bitmap = MediaStore.Images.Media.getBitmap(fragment.activity.getContentResolver(), Uri.parse(stringExtra2));
                                String recognizeBitmap = new TextRecognizer(fragment.activity).recognizeBitmap(bitmap);
                                if (TextUtils.isEmpty(recognizeBitmap)) {
                                    AppCompatActivity hostActivity3 = fragment.activity;
                                    AndroidUtils.showToast(hostActivity3, fragment.getString(R.string.no_text_found));
                                    return;
                                }
                                CameraToMainDirections actionCameraToMain3 = new CameraToMainDirections(recognizeBitmap);
                                NavHostFragment.findNavController(fragment).navigate(actionCameraToMain3);
                                return;
                            } catch (IOException e) {
                                e.printStackTrace();
                                AndroidUtils.showToast(fragment.activity, fragment.getString(R.string.image_Rendering_issue));
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                                AppCompatActivity hostActivity4 = fragment.activity;
                                AndroidUtils.showToast(hostActivity4, fragment.getString(R.string.image_Rendering_issue));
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
            default:
                CameraFragment cameraFragment = this.fragment;
                ActivityResult result2 = (ActivityResult) result;
                int requestCode = cameraFragment.requestCode;
                // Request code 3 returns whatever the result is. Code 1 reads the picked image URI
                // only on result -1.
                if (requestCode != 1) {
                    if (requestCode != 3) {
                        return;
                    }
                    if (result2.getResultCode() == -1) {
                        return;
                    } else {
                        return;
                    }
                } else if (result2.getResultCode() != -1) {
                    return;
                } else {
                    Intent data2 = result2.getData();
                    Uri data3 = data2.getData();
                    String recognizeUri2 = new TextRecognizer(cameraFragment.activity).recognizeUri(Uri.parse(String.valueOf(data3)));
                    if (TextUtils.isEmpty(recognizeUri2)) {
                        AppCompatActivity hostActivity5 = cameraFragment.activity;
                        AndroidUtils.showToast(hostActivity5, cameraFragment.getString(R.string.no_text_found));
                        return;
                    }
                    CameraToMainDirections actionCameraToMain4 = new CameraToMainDirections(recognizeUri2);
                    NavHostFragment.findNavController(cameraFragment).navigate(actionCameraToMain4);
                    return;
                }
        }
    }

    /**
     * Sets requestCode to 110 before launching, so the OCR result takes the text-extra branch. A
     * true flag resets the user action counter to 0. The OCR activity starts with flash off and
     * autofocus on.
     */
    @Override
    public void onComplete(boolean z) {
        CameraFragment cameraFragment = this.fragment;
        cameraFragment.requestCode = 110;
        if (z) {
            cameraFragment.appPreferences.setUserActionCounter(0);
        }
        Intent intent = new Intent(cameraFragment.activity, MyOCRActivity.class);
        intent.putExtra("UseFlash", false);
        intent.putExtra("AutoFocus", true);
        cameraFragment.ocrLauncher.launch(intent, null);
    }

    public CameraResultHandler(CameraFragment cameraFragment, int i) {
        this.kind = i;
        this.fragment = cameraFragment;
    }
}
