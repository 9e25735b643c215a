package app.fragment.inject;

import android.view.View;

import ads.InterstitialAdManager;
import com.norrara.translate.language.translator.voicetranslator.fragments.ChatFragment;

/**
 * kind 0 is the confirm button, which shows an interstitial and then clears the chat. Any other
 * kind dismisses the dialog.
 */
public final class ClearDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final ChatFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ChatFragment chatFragment = this.fragment;
                // Nothing happens if the dialog has not been created.
                if (chatFragment.dialog != null) {
                    InterstitialAdManager.getInstance().showAd(chatFragment.activity, new ChatClearCallback(chatFragment), true);
                    return;
                }
                return;
            default:
                this.fragment.dialog.dismiss();
                return;
        }
    }

    public ClearDialogClickListener(ChatFragment chatFragment, int i) {
        this.kind = i;
        this.fragment = chatFragment;
    }
}
