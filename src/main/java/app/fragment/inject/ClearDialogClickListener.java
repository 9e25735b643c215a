/*
 * Handles both buttons of the clear-chat dialog: kind 0 (yes) shows an interstitial whose
 * completion clears the chat through `ChatClearCallback`, and any other kind (no) only dismisses
 * the dialog.
 */
package app.fragment.inject;

import android.view.View;

import ads.InterstitialAdManager;
import com.norrara.translate.language.translator.voicetranslator.fragments.ChatFragment;

public final class ClearDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final ChatFragment fragment;

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                // With no dialog open, yes does nothing.
                if (fragment.dialog != null) {
                    InterstitialAdManager.getInstance().showAd(fragment.activity, new ChatClearCallback(fragment), true);
                    return;
                }
                return;
            default:
                // Assumes the dialog exists, which holds for buttons wired by
                // `ClearCommandObserver`, since it creates the dialog before attaching these
                // listeners.
                this.fragment.dialog.dismiss();
                return;
        }
    }

    public ClearDialogClickListener(ChatFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
