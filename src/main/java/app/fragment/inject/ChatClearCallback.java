/*
 * Finishes a chat clear once the interstitial step is done: it closes the dialog, empties the
 * message list, attaches a fresh adapter over it, shows the empty-chat text and tells the optional
 * listener.
 */
package app.fragment.inject;

import android.view.View;

import ads.AdCompletionListener;
import app.adapters.ChatAdapter;
import com.norrara.translate.language.translator.voicetranslator.fragments.ChatFragment;

public class ChatClearCallback implements AdCompletionListener {
    public final ChatFragment fragment;

    @Override
    public void onComplete(boolean adShown) {
        // Only a shown ad resets the user action counter to 0.
        if (adShown) {
            this.fragment.appPreferences.setUserActionCounter(0);
        }
        this.fragment.dialog.dismiss();
        this.fragment.messages.clear();
        fragment.chatAdapter = null;
        // The new adapter wraps the same list, which was emptied just above.
        fragment.chatAdapter = new ChatAdapter(fragment.activity, fragment.messages);
        fragment.chatRecycler.setAdapter(fragment.chatAdapter);
        this.fragment.noChatText.setVisibility(View.VISIBLE);
        // The listener may be null; when set it gets `true`.
        OnClearListener listener = this.fragment.chatListener;
        if (listener != null) {
            listener.onResult(true);
        }
    }

    public ChatClearCallback(ChatFragment fragment) {
        this.fragment = fragment;
    }
}
