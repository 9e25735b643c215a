package app.fragment.inject;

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
 * One class serves several callbacks, chosen by type. In runAction, 0 and 1 open language
 * selection, 2 opens the multi translator and any other value opens MyOCRActivity. In a(), type 4
 * handles speech and OCR results and every other type handles language selection.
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
        String stringText = "";

        switch (type) {
            default:
                HomeFragment fragment = this.fragment;
                ActivityResult activityResult = result;


                if (activityResult.getResultCode() == -1) {
                    Intent data = activityResult.getData();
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
              fragment = this.fragment;
                activityResult = result;

                // runAction's default branch sets 110 for the MyOCRActivity flow. Code 114 is read
                // as a RecognizerIntent result list.
                if (fragment.speechRequestCode == 110) {
                    if (activityResult.getData() == null || activityResult.getResultCode() != 0) {
                        return;
                    }
                    // The "code" extra selects the payload: 110 is plain text, 111 an image URI
                    // read by TextRecognizer.b, and 112 an image URI decoded to a bitmap first. A
                    // missing extra gives 0, which is ignored by the default branch.
                    int resultCode = activityResult.getData().getIntExtra("code", 0);

                    switch (resultCode) {
                        case 110:
                            // Recognized text returned directly
                            fragment.setLoadingState(true);
                            String recognizedText = activityResult.getData().getStringExtra("String");
                            // Empty text clears the loading state and skips translation.
                            if (!TextUtils.isEmpty(recognizedText)) {
                                fragment.etTextToTranslate.setText(recognizedText);
                                stringText = recognizedText;
                            } else {
                                AndroidUtils.showToast(fragment.appCompatActivity, fragment.getString(R.string.no_text_found));
                                fragment.setLoadingState(false);
                                return;
                            }
                            break;

                        case 111:
                            // Text recognized from an image URI
                            fragment.setLoadingState(true);
                            Uri uri = Uri.parse(activityResult.getData().getStringExtra("String"));
                            stringText = new TextRecognizer(fragment.appCompatActivity).recognizeUri(uri);

                            if (!TextUtils.isEmpty(stringText)) {
                                fragment.etTextToTranslate.setText(stringText);
                            } else {
                                AndroidUtils.showToast(fragment.appCompatActivity, fragment.getString(R.string.no_text_found));
                                fragment.setLoadingState(false);
                                return;
                            }
                            break;

                        case 112:
                            // Text recognized from a bitmap loaded from an image URI

                            fragment.setLoadingState(true);
                            String im = activityResult.getData().getStringExtra("String");

                            try {
                                try {
                                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(
                                            fragment.appCompatActivity.getContentResolver(), Uri.parse(im));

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

                } else if (fragment.speechRequestCode == 114 && activityResult.getResultCode() == -1) {
                    Intent data = activityResult.getData();   // Get intent from activityResult
                    ArrayList<String> result1 = null;

                    if (data != null) {
                        // The first entry of EXTRA_RESULTS is the recognizer's best match.
                        result1 = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    }

                    // Set text first item of list
                    fragment.etTextToTranslate.setText(result1.get(0));
                    stringText = result1.get(0);
                } else {
                    return;
                }

                // Translate the received text
                fragment.translateText(stringText);
                break;
        }
    }

    @Override
    public void onComplete(boolean test) {

        switch (type) {
            case 0:
                HomeFragment fragment = this.fragment;
                if (test) {
                    // When test is true, the stored action count is reset to 0 before launching.
                    // Every case does the same.
                    fragment.languagePrefs.setActionCount(0);
                }
                // Both language pickers use toLanguageLauncher. isFromLanguage tells
                // SelectLanguageActivity which side to set, and the result returns through the
                // default branch of a().
                fragment.getLanguageResultLauncher().launch(
                        new Intent(fragment.appCompatActivity, SelectLanguageActivity.class)
                                .putExtra("isFromLanguage", true),null);
                break;

            case 1:
                fragment=this.fragment;
                if (test) {
                    fragment.languagePrefs.setActionCount(0);
                }

                fragment.getLanguageResultLauncher().launch(
                        new Intent(fragment.appCompatActivity, SelectLanguageActivity.class)
                                .putExtra("isFromLanguage", false),null);
                break;

            case 2:
                fragment=this.fragment;

                if (test) {
                    fragment.languagePrefs.setActionCount(0);
                }

                Intent activityIntent = new Intent(fragment.appCompatActivity, MyMultiTranslatorActivity.class).
                        putExtra("translateText", fragment.etTextToTranslate.getText().toString());
                fragment.startActivity(activityIntent);
                break;

            default:
                fragment=this.fragment;
                if (test) {
                    fragment.languagePrefs.setActionCount(0);
                }

                // This is set before launching so that a() treats the returned result as the OCR
                // flow.
                fragment.speechRequestCode = 110;
                Intent voiceIntent = new Intent(fragment.appCompatActivity, MyOCRActivity.class);
                voiceIntent.putExtra("UseFlash", false);
                voiceIntent.putExtra("AutoFocus", true);
                fragment.getVoiceResultLauncher().launch(voiceIntent,null);
                break;

        }


    }
}
