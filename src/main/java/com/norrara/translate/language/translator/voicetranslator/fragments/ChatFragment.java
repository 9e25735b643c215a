/*
 * Runs a two-sided spoken conversation. Each side's microphone button starts system speech
 * recognition in that side's language, and the recognised text is appended to the chat list and
 * sent to TranslationTask for the other side's language. The left and right language labels come
 * from AppPreferences and can change in two ways: they can be swapped in place, or replaced by the
 * result of SelectLanguageActivity, which opens after an interstitial ad. speakRight is the state
 * the tap handler shares with the speech result callback. Each of the five controls stops
 * TranslationSpeaker before acting, and a clear-history signal from the activity-scoped view model
 * goes to ClearCommandObserver.
 */
package com.norrara.translate.language.translator.voicetranslator.fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.result.contract.ActivityResultContracts;

import com.norrara.translate.language.translator.voicetranslator.R;
import com.norrara.translate.language.translator.voicetranslator.actvities.SelectLanguageActivity;
import com.norrara.translate.language.translator.voicetranslator.viewmodel.ActivityToFragmentViewModel;

import app.adapters.ChatAdapter;
import app.adapters.TranslationCallbackHandler;
import app.fragment.inject.ClearCommandObserver;
import app.fragment.inject.OnClearListener;
import app.fragment.inject.SpinAnimationFragment;
import app.injection.PreferenceUtil;
import app.adapters.PreferenceUtils;
import app.translate.AndroidUtils;
import app.translate.AppPreferences;
import app.translate.TranslationSpeaker;
import app.translate.service.TranslationTask;
import ads.AdCompletionListener;
import ads.InterstitialAdManager;

import models.ChatMessage;

import java.util.ArrayList;
import java.util.List;

public class ChatFragment extends SpinAnimationFragment implements View.OnClickListener {

    /**
     * True when the right-hand microphone started the current recognition. startSpeechRecognition
     * reads it to pick the spoken language, and the result callback reads it again when it builds
     * the message.
     */
    public boolean speakRight;
    /**
     * Stays null unless the host activity implements OnClearListener, which is why the speech
     * callback checks it before calling onResult.
     */
    public OnClearListener chatListener;
    // The preferences SpinAnimationFragment is given, under the name this screen reads
    public AppPreferences preferences;

    /**
     * Comes from ViewModelProvider(activity), so it is the activity's instance, shared with the
     * activity and any other fragment that asks the same way.
     */
    public ActivityToFragmentViewModel viewModel;

    public ChatAdapter chatAdapter;
    public List<ChatMessage> messages;
    public androidx.appcompat.app.AlertDialog dialog;
    public View dialogView;

    public RecyclerView chatRecycler;
    public TextView noChatText, leftLangText, rightLangText;
    public ImageView swapImage;

    /**
     * Launchers must be registered unconditionally before the fragment is created, which is why
     * this is done in the field initialiser rather than in a click handler.
     */
    public final ActivityResultLauncher<Intent> languageLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // A cancelled selection leaves both labels as they were.
                    if (result.getResultCode() != Activity.RESULT_OK) {
                        return;
                    }
                    Intent resultIntent = result.getData();
                    if (resultIntent != null) {
                        // Each name falls back to the stored one when its key is absent. This
                        // callback only changes the labels and writes nothing to preferences.
                        String leftLangName = resultIntent.getExtras().getString("leftLangName", preferences.getLeftLangName());
                        String rightLangName = resultIntent.getExtras().getString("rightLangName", preferences.getRightLangName());

                        leftLangText.setText(leftLangName);
                        rightLangText.setText(rightLangName);
                    }
                }
            }
    );

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Fragment's flag for a handled lifecycle call
        super.onActivityCreated(savedInstanceState);
        // The instanceof check keeps chatListener null for hosts without the interface instead of
        // throwing ClassCastException.
        if (getActivity() instanceof OnClearListener) {
            chatListener = (OnClearListener) getActivity();
        }
    }

    @Override
    public void onStop() {
        // Speech is stopped before super.onStop so playback does not continue once the screen is
        // no longer visible.
        TranslationSpeaker.stop();
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Must run before the labels are filled below and before any tap, since every handler and
        // both launcher callbacks read preferences.
        preferences = appPreferences;
        chatRecycler = view.findViewById(R.id.chat_recycler_id);
        noChatText = view.findViewById(R.id.no_chat_txt_id);
        leftLangText = view.findViewById(R.id.left_lang_text_id);
        rightLangText = view.findViewById(R.id.right_lang_text_id);
        swapImage = view.findViewById(R.id.swap_img_id);

        view.findViewById(R.id.ic_right_id).setOnClickListener(this);
        view.findViewById(R.id.ic_left_id).setOnClickListener(this);

        view.findViewById(R.id.left_lang_layout_id).setOnClickListener(this);
        view.findViewById(R.id.right_lang_layout_id).setOnClickListener(this);

        swapImage.setOnClickListener(this);

        leftLangText.setText(preferences.getLeftLangName());
        rightLangText.setText(preferences.getRightLangName());

        // The list starts empty each time the view is created, so messages from an earlier view
        // are not shown again.
        messages = new ArrayList<ChatMessage>();
        chatAdapter = new ChatAdapter(activity, messages);
        chatRecycler.setAdapter(chatAdapter);

        viewModel = new ViewModelProvider(activity).get(ActivityToFragmentViewModel.class);
        // Observing with the view lifecycle owner stops delivery when the view is destroyed and
        // avoids stacking observers when the view is recreated.
        viewModel.getClearHistoryLiveData().observe(getViewLifecycleOwner(), new ClearCommandObserver(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.left_lang_layout_id) {
            TranslationSpeaker.stop();
            // The launch happens whether or not an ad was shown. When one was shown, the user
            // action counter goes back to 0; startSpeechRecognition increments that same counter.
            InterstitialAdManager.getInstance().showAd(activity, new AdCompletionListener() {
                @Override
                public void onComplete(boolean shown) {
                    if (shown) {
                        preferences.setUserActionCounter(0);
                    }
                    // isLeftLanguage tells SelectLanguageActivity which side is being changed.
                    languageLauncher.launch(new Intent(activity, SelectLanguageActivity.class).putExtra("isLeftLanguage", true).
                            putExtra("isFromChatFragment", true), null);
                }
            }, true);
        }else if (v.getId()==R.id.right_lang_layout_id) {
            TranslationSpeaker.stop();
            InterstitialAdManager.getInstance().showAd(activity, new AdCompletionListener() {
                @Override
                public void onComplete(boolean shown) {
                    if (shown) {
                        preferences.setUserActionCounter(0);
                    }
                    // Same flow as the left side, with isLeftLanguage false.
                    languageLauncher.launch(new Intent(activity, SelectLanguageActivity.class).putExtra("isLeftLanguage", false).
                            putExtra("isFromChatFragment", true), null);
                }
            }, true);
        }else if (v.getId() == R.id.swap_img_id) {
            TranslationSpeaker.stop();
            // rotateAnimation is inherited from SpinAnimationFragment.
            swapImage.startAnimation(rotateAnimation);
            // The labels are filled from the stored names in crossed order and then written back,
            // so the stored names end up swapped too.
            leftLangText.setText(preferences.getRightLangName());
            rightLangText.setText(preferences.getLeftLangName());
            PreferenceUtils.putString(AppPreferences.sharedPreferences, "setLeftLangName", leftLangText.getText().toString());
            PreferenceUtils.putString(AppPreferences.sharedPreferences, "setRightLangName", rightLangText.getText().toString());

            // The left code and flag are captured before the left keys are overwritten below. For
            // example, en with flag_en_uk on the left and es with flag_es_es on the right end as
            // es with flag_es_es on the left and en with flag_en_uk on the right.
            String leftLangCode = preferences.getLeftLangCode();
            int leftCountryFlag = AppPreferences.sharedPreferences.getInt("setLeftCountryFlag", R.drawable.flag_en_uk);

            String rightLangCode = preferences.getRightLangCode();
            PreferenceUtils.putString(AppPreferences.sharedPreferences, "setLeftLangCode", rightLangCode);
            int rightCountryFlag = AppPreferences.sharedPreferences.getInt("setRightCountryFlag", R.drawable.flag_es_es);
            PreferenceUtil.putInt(AppPreferences.sharedPreferences, "setLeftCountryFlag", rightCountryFlag);

            PreferenceUtils.putString(AppPreferences.sharedPreferences, "setRightLangCode", leftLangCode);
            PreferenceUtil.putInt(AppPreferences.sharedPreferences, "setRightCountryFlag", leftCountryFlag);

        }else if (v.getId() == R.id.ic_left_id) {
            TranslationSpeaker.stop();
            // Translation follows recognition, so the network is checked first. On failure a toast
            // is shown and speakRight keeps its previous value.
            if (!AndroidUtils.isNetworkAvailable(activity)) {
                AndroidUtils.showToast(activity, activity.getString(R.string.internet_error));
                return;
            }
            // Must be set before startSpeechRecognition, which reads it immediately, and it is
            // read again when the result arrives.
            speakRight = false;
            startSpeechRecognition();
        }else if (v.getId() == R.id.ic_right_id) {
            TranslationSpeaker.stop();
            if (!AndroidUtils.isNetworkAvailable(activity)) {
                AndroidUtils.showToast(activity, activity.getString(R.string.internet_error));
                return;
            }
            speakRight = true;
            startSpeechRecognition();
        }
    }

    /**
     * Picks the language code of the speaking side, counts the action in preferences, and asks the
     * system for free-form recognition in that language.
     */
    public final void startSpeechRecognition() {
        String lang = speakRight ? preferences.getRightLangCode() : preferences.getLeftLangCode();
        preferences.setUserActionCounter(preferences.getUserActionCounter() + 1);

        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, lang);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Detecting Voice");
        // ActivityNotFoundException means no app can handle the recognition intent, so the user
        // gets a language-not-supported toast instead.
        try {
            speechLauncher.launch(intent, null);
        } catch (ActivityNotFoundException e) {
            AndroidUtils.showToast(activity, activity.getString(R.string.language_not_supported));
        }
    }

    /**
     * Registered at field initialisation for the same reason as languageLauncher.
     */
    public ActivityResultLauncher<Intent> speechLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Only RESULT_OK is handled, and only the first entry of the recognizer's
                    // result list becomes the message.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        ArrayList<String> matches = result.getData().getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                        ChatAdapter adapter = chatAdapter;
                        int rightCountryFlag = AppPreferences.sharedPreferences.getInt("setRightCountryFlag", R.drawable.flag_es_es);
                        int leftCountryFlag = AppPreferences.sharedPreferences.getInt("setLeftCountryFlag", R.drawable.flag_en_uk);
                        // The second text starts empty, and speakRight records which side spoke.
                        ChatMessage message = new ChatMessage(matches.get(0), "", rightCountryFlag,
                                leftCountryFlag, speakRight);
                        // position is taken before the add, so it is the index of the new row.
                        // With 3 rows it is 3, notifyItemRangeInserted(3, 1) is called, and
                        // TranslationCallbackHandler later updates row 3.
                        int position = adapter.items.size();
                        adapter.items.add(message);
                        adapter.notifyItemRangeInserted(position, 1);
                        // Translate the spoken text into the opposite side's language
                        TranslationTask translationTask = new TranslationTask();
                        translationTask.callback = new TranslationCallbackHandler(adapter, position);
                        // The source is passed as auto. The target is the opposite side: a message
                        // marked right goes into the left language code, otherwise into the right
                        // one. The codes are read when the result arrives, not when recognition
                        // started.
                        translationTask.execute(new String[]{message.sourceText, "auto", message.isRight
                                ? AppPreferences.getInstance(adapter.context).getLeftLangCode()
                                : AppPreferences.getInstance(adapter.context).getRightLangCode()});
                        // The empty-chat text is hidden once at least one message exists.
                        noChatText.setVisibility(View.GONE);
                        if (chatListener != null) {
                            chatListener.onResult(false);
                        }
                        // Scrolls to the last index, size minus 1, so the newest message is
                        // visible.
                        chatRecycler.scrollToPosition(chatAdapter.items.size() - 1);
                    }
                }
            });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the view.
        return inflater.inflate(R.layout.fragment_chat, container, false);
    }
}
