/*
 * Handles taps on the six action icons of a chat row, choosing what to do from the action code
 * given at construction. Each case looks up the message at the holder's current adapter position
 * in the adapter's list. It does nothing if the translated text is null or empty, and otherwise
 * speaks, copies or shares that translation through the adapter's activity. The two speak actions
 * first stop any speech in progress.
 */
package app.adapters;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import app.translate.AndroidUtils;
import app.translate.AppPreferences;
import app.translate.TranslationSpeaker;
import models.ChatMessage;

public final class ChatItemClickListener implements View.OnClickListener {
    /**
     * Set per icon by ChatViewHolder; values 0 to 4 pick their own case and every other value
     * falls to the share branch.
     */
    public final int action;
    /**
     * The holder is kept instead of a position, so the row is resolved when tapped; a recycled
     * holder then refers to the message it currently shows.
     */
    public final ChatAdapter.ChatViewHolder holder;

    public ChatItemClickListener(ChatAdapter.ChatViewHolder holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        String languageCode;
        switch (this.action) {
            case 0:
                ChatAdapter.ChatViewHolder rightSpeakHolder = this.holder;
                // Speech still playing stops before the empty check, so it stops even when
                // nothing new is spoken.
                TranslationSpeaker.stop();
                 ChatAdapter rightSpeakAdapter = rightSpeakHolder.adapter;
                 // getAdapterPosition is read at click time, so rows inserted above since binding
                 // do not point the tap at another message.
                 ChatMessage rightSpeakMessage = rightSpeakAdapter.messages.get(rightSpeakHolder.getAdapterPosition());
                if (!TextUtils.isEmpty(rightSpeakMessage.translatedText)) {
                    // The language comes from the message's side, not from which icon was tapped:
                    // a right message's translation is spoken with the left language code, and a
                    // left one with the right code.
                    if (rightSpeakMessage.isRight) {
                        languageCode = AppPreferences.getInstance(rightSpeakAdapter.context).getLeftLangCode();
                    } else {
                        languageCode = AppPreferences.getInstance(rightSpeakAdapter.context).getRightLangCode();
                    }
                    AppCompatActivity rightSpeakActivity = rightSpeakAdapter.context;
                    String rightSpeakText = rightSpeakMessage.translatedText;
                    TranslationSpeaker.speak(rightSpeakActivity, rightSpeakText, languageCode);
                    return;
                }
                return;
            // Same steps as case 0, so both speak icons act alike for a given message.
            case 1:
                ChatAdapter.ChatViewHolder leftSpeakHolder = this.holder;
                TranslationSpeaker.stop();
                 ChatAdapter leftSpeakAdapter = leftSpeakHolder.adapter;
                 ChatMessage leftSpeakMessage = leftSpeakAdapter.messages.get(leftSpeakHolder.getAdapterPosition());
                if (!TextUtils.isEmpty(leftSpeakMessage.translatedText)) {
                    if (leftSpeakMessage.isRight) {
                        languageCode = AppPreferences.getInstance(leftSpeakAdapter.context).getLeftLangCode();
                    } else {
                        languageCode = AppPreferences.getInstance(leftSpeakAdapter.context).getRightLangCode();
                    }
                    AppCompatActivity leftSpeakActivity = leftSpeakAdapter.context;
                    String leftSpeakText = leftSpeakMessage.translatedText;
                    TranslationSpeaker.speak(leftSpeakActivity, leftSpeakText, languageCode);
                    return;
                }
                return;
            // Copies the tapped row's translation to the clipboard; the message is looked up once
            // for the check and again for the text.
            case 2:
                ChatAdapter.ChatViewHolder leftCopyHolder = this.holder;
                if (!TextUtils.isEmpty(leftCopyHolder.adapter.messages.get(leftCopyHolder.getAdapterPosition()).translatedText)) {
                    AppCompatActivity leftCopyActivity = leftCopyHolder.adapter.context;
                    String leftCopyText = leftCopyHolder.adapter.messages.get(leftCopyHolder.getAdapterPosition()).translatedText;
                    AndroidUtils.copyToClipboard(leftCopyActivity, leftCopyText);
                    return;
                }
                return;
            // Shares the translation through AndroidUtils.shareText under the same non-empty rule
            // as copy.
            case 3:
                ChatAdapter.ChatViewHolder leftShareHolder = this.holder;
                if (!TextUtils.isEmpty(leftShareHolder.adapter.messages.get(leftShareHolder.getAdapterPosition()).translatedText)) {
                    AppCompatActivity leftShareActivity = leftShareHolder.adapter.context;
                    String leftShareText = leftShareHolder.adapter.messages.get(leftShareHolder.getAdapterPosition()).translatedText;
                    AndroidUtils.shareText(leftShareActivity, leftShareText);
                    return;
                }
                return;
            // Right-side copy, with the same steps as case 2.
            case 4:
                ChatAdapter.ChatViewHolder rightCopyHolder = this.holder;
                if (!TextUtils.isEmpty(rightCopyHolder.adapter.messages.get(rightCopyHolder.getAdapterPosition()).translatedText)) {
                    AppCompatActivity rightCopyActivity = rightCopyHolder.adapter.context;
                    String rightCopyText = rightCopyHolder.adapter.messages.get(rightCopyHolder.getAdapterPosition()).translatedText;
                    AndroidUtils.copyToClipboard(rightCopyActivity, rightCopyText);
                    return;
                }
                return;
            // Right-side share for code 5, and also for any code above 5 or below 0.
            default:
                ChatAdapter.ChatViewHolder rightShareHolder = this.holder;
                if (!TextUtils.isEmpty(rightShareHolder.adapter.messages.get(rightShareHolder.getAdapterPosition()).translatedText)) {
                    AppCompatActivity rightShareActivity = rightShareHolder.adapter.context;
                    String rightShareText = rightShareHolder.adapter.messages.get(rightShareHolder.getAdapterPosition()).translatedText;
                    AndroidUtils.shareText(rightShareActivity, rightShareText);
                    return;
                }
                return;
        }
    }
}
