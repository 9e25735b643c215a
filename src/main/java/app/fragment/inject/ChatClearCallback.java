package app.fragment.inject;

import android.view.View;

import ads.AdCompletionListener;
import app.adapters.ChatAdapter;
import com.norrara.translate.language.translator.voicetranslator.fragments.ChatFragment;

/**
 * Runs when the interstitial completes. A true flag resets the user action counter to 0.
 */
public class ChatClearCallback implements AdCompletionListener {
    public final ChatFragment fragment;

    @Override
    public void onComplete(boolean isDone) {
        if (isDone) {
            this.fragment.appPreferences.setUserActionCounter(0);
        }
        this.fragment.dialog.dismiss();
        this.fragment.messages.clear();
        ChatFragment chat = this.fragment;
        // Clears the shared message list and attaches a new adapter built on it. The optional
        // listener is then told about the clear.
        chat.chatAdapter = null;
        chat.chatAdapter = new ChatAdapter(chat.activity, chat.messages);
        ChatFragment chat2 = this.fragment;
        chat2.chatRecycler.setAdapter(chat2.chatAdapter);
        this.fragment.noChatText.setVisibility(View.VISIBLE);
        OnClearListener listener = this.fragment.chatListener;
        if (listener != null) {
            listener.onResult(true);
        }
    }

    public ChatClearCallback(ChatFragment fragment) {
        this.fragment = fragment;
    }
}
