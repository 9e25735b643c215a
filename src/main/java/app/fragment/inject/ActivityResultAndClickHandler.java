package app.fragment.inject;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.LocaleList;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.text.TextUtils;

import ads.AdCompletionListener;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.translate.AndroidUtils;

import com.norrara.translate.language.translator.voicetranslator.R;
import com.norrara.translate.language.translator.voicetranslator.actvities.MyMultiTranslatorActivity;
import com.norrara.translate.language.translator.voicetranslator.actvities.MyOCRActivity;
import com.norrara.translate.language.translator.voicetranslator.actvities.SelectLanguageActivity;
import com.norrara.translate.language.translator.voicetranslator.fragments.HomeFragment;

import ocr.TextRecognizer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

/**
 * One class serves several callbacks, chosen by type. In onComplete, 0 and 1 open language
 * selection, 2 opens the multi translator and any other value opens MyOCRActivity. In
 * onActivityResult, type 4 handles speech and OCR results and every other type handles language
 * selection.
 */
public final  class ActivityResultAndClickHandler implements AdCompletionListener, ActivityResultCallback<ActivityResult> {


    public final HomeFragment fragment;
    public  final  int type;

    public ActivityResultAndClickHandler(HomeFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Only the paths that fall through to translateText at the end of case 4 fill this in.
        String textToTranslate = "";

        switch (type) {
            default:
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        // Update UI
                        fragment.fromLanguageNameTxt.setText(data.getExtras().getString("fromLangName", fragment.languagePrefs.getFromLanguageName()));
                        // When the extras lack a name, the stored names from languagePrefs are
                        // shown instead.
                        fragment.toLanguageNameTxt.setText(data.getExtras().getString("toLangName", fragment.languagePrefs.getToLanguageName()));

                        // setImeHintLocales needs API 24 (N), so older devices get no keyboard
                        // language hint.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                            fragment.etTextToTranslate.setImeHintLocales(new LocaleList(new Locale(fragment.languagePrefs.getFromLanguageCode())));
                        }
                    }
                }
                break;

            case 4:

                // onComplete's default branch sets 110 for the MyOCRActivity flow. Code 114 is read
                // as a RecognizerIntent result list.
                if (fragment.speechRequestCode == 110) {
                    if (result.getData() == null || result.getResultCode() != Activity.RESULT_CANCELED) {
                        return;
                    }
                    // The "code" extra selects the payload: 110 is plain text, 111 an image URI
                    // read by TextRecognizer.recognizeUri, and 112 an image URI decoded to a bitmap first. A
                    // missing extra gives 0, which is ignored by the default branch.
                    int ocrCode = result.getData().getIntExtra("code", 0);

                    switch (ocrCode) {
                        case 110:
                            // Recognized text returned directly
                            fragment.setLoadingState(true);
                            String recognizedText = result.getData().getStringExtra("String");
                            // Empty text clears the loading state and skips translation.
                            if (!TextUtils.isEmpty(recognizedText)) {
                                fragment.etTextToTranslate.setText(recognizedText);
                                textToTranslate = recognizedText;
                            } else {
                                AndroidUtils.showToast(fragment.appCompatActivity, fragment.getString(R.string.no_text_found));
                                fragment.setLoadingState(false);
                                return;
                            }
                            break;

                        case 111:
                            // Text recognized from an image URI
                            fragment.setLoadingState(true);
                            Uri uri = Uri.parse(result.getData().getStringExtra("String"));
                            textToTranslate = new TextRecognizer(fragment.appCompatActivity).recognizeUri(uri);

                            if (!TextUtils.isEmpty(textToTranslate)) {
                                fragment.etTextToTranslate.setText(textToTranslate);
                            } else {
                                AndroidUtils.showToast(fragment.appCompatActivity, fragment.getString(R.string.no_text_found));
                                fragment.setLoadingState(false);
                                return;
                            }
                            break;

                        case 112:
                            // Text recognized from a bitmap loaded from an image URI

                            fragment.setLoadingState(true);
                            String imageUri = result.getData().getStringExtra("String");

                            try {
                                try {
                                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(
                                            fragment.appCompatActivity.getContentResolver(), Uri.parse(imageUri));

                                    String ocrText = new TextRecognizer(fragment.appCompatActivity).recognizeBitmap(bitmap);
                                    if (!TextUtils.isEmpty(ocrText)) {
                                        fragment.etTextToTranslate.setText(ocrText);
                                        // This path translates and returns here, so it never
                                        // reaches the shared translateText call below.
                                        fragment.translateText(ocrText);
                                        return;
                                    } else {
                                        AndroidUtils.showToast(fragment.appCompatActivity, fragment.getString(R.string.no_text_found));
                                        fragment.setLoadingState(false);
                                        return;
                                    }

                                } catch (IOException e) {
                                    // A failed bitmap load is logged and shown as a rendering
                                    // issue. Loading is cleared below.
                                    e.printStackTrace();
                                    AndroidUtils.showToast(fragment.appCompatActivity, fragment.getString(R.string.image_Rendering_issue));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    AndroidUtils.showToast(fragment.appCompatActivity, fragment.getString(R.string.image_Rendering_issue));
                                }

                                // Reached after either inner catch, so the spinner never stays on.
                                fragment.setLoadingState(false);
                            } catch (Exception e) {
                                fragment.setLoadingState(false);
                                e.printStackTrace();
                            }
                            return;

                        default:
                            return;
                    }

                } else if (fragment.speechRequestCode == 114 && result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();   // Get intent from result
                    ArrayList<String> results = null;

                    if (data != null) {
                        // The first entry of EXTRA_RESULTS is the recognizer's best match.
                        results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    }

                    // Set text first item of list
                    fragment.etTextToTranslate.setText(results.get(0));
                    textToTranslate = results.get(0);
                } else {
                    return;
                }

                // Translate the received text
                fragment.translateText(textToTranslate);
                break;
        }
    }

    @Override
    public void onComplete(boolean adShown) {

        switch (type) {
            case 0:
                if (adShown) {
                    // When adShown is true, the stored action count is reset to 0 before launching.
                    // Every case does the same.
                    fragment.languagePrefs.setActionCount(0);
                }
                // Both language pickers use languageResultLauncher. isFromLanguage tells
                // SelectLanguageActivity which side to set, and the result returns through the
                // default branch of onActivityResult().
                fragment.getLanguageResultLauncher().launch(
                        new Intent(fragment.appCompatActivity, SelectLanguageActivity.class)
                                .putExtra("isFromLanguage", true),null);
                break;

            case 1:
                if (adShown) {
                    fragment.languagePrefs.setActionCount(0);
                }

                fragment.getLanguageResultLauncher().launch(
                        new Intent(fragment.appCompatActivity, SelectLanguageActivity.class)
                                .putExtra("isFromLanguage", false),null);
                break;

            case 2:

                if (adShown) {
                    fragment.languagePrefs.setActionCount(0);
                }

                Intent activityIntent = new Intent(fragment.appCompatActivity, MyMultiTranslatorActivity.class).
                        putExtra("translateText", fragment.etTextToTranslate.getText().toString());
                fragment.startActivity(activityIntent);
                break;

            default:
                if (adShown) {
                    fragment.languagePrefs.setActionCount(0);
                }

                // This is set before launching so that onActivityResult() treats the returned result as the OCR
                // flow.
                fragment.speechRequestCode = 110;
                Intent ocrIntent = new Intent(fragment.appCompatActivity, MyOCRActivity.class);
                ocrIntent.putExtra("UseFlash", false);
                ocrIntent.putExtra("AutoFocus", true);
                fragment.getVoiceResultLauncher().launch(ocrIntent,null);
                break;

        }


    }
}
