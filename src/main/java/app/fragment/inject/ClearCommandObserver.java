/*
 * Reacts to string commands from the view model's clear-history LiveData. On "clear" it stops
 * speech and, only when the chat has at least one item, builds a confirmation dialog from a cached
 * inflated view whose yes and no buttons get `ClearDialogClickListener` kinds 0 and 1. Then it
 * posts "null" in every "clear" case, so an observer attached later does not get "clear" again as
 * the latest value.
 */
package app.fragment.inject;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import app.translate.TranslationSpeaker;
import com.norrara.translate.language.translator.voicetranslator.R;
import com.norrara.translate.language.translator.voicetranslator.fragments.ChatFragment;

public class ClearCommandObserver implements Observer {
    public final ChatFragment fragment;

    @Override
    public void onChanged(Object value) {
        // The value must be a non-null String: any other type fails the cast, and null fails the
        // call to `equals`.
        if (((String) value).equals("clear")) {
            TranslationSpeaker.stop();
            // With an empty chat no dialog is built, but the command is still reset below.
            if (fragment.chatAdapter.getItemCount() >= 1) {
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.activity);
                // The dialog layout is inflated once and reused for each later dialog.
                if (fragment.dialogView == null) {
                    fragment.dialogView = LayoutInflater.from(fragment.activity).inflate(R.layout.clear_dialog, null);
                }
                // The reused view may still sit in the previous dialog's container; a view that
                // has a parent cannot be added to another, so it is detached first.
                if (fragment.dialogView.getParent() != null) {
                    ((ViewGroup) fragment.dialogView.getParent()).removeAllViews();
                }
                TextView yesButton = (TextView) fragment.dialogView.findViewById(R.id.yes_clear_id);
                TextView noButton = (TextView) fragment.dialogView.findViewById(R.id.no_btn_id);
                builder.setView(fragment.dialogView);
                fragment.dialog = builder.create();
                yesButton.setOnClickListener(new ClearDialogClickListener(fragment, 0));
                noButton.setOnClickListener(new ClearDialogClickListener(fragment, 1));
                // The back key can cancel the dialog, but a touch outside it cannot.
                fragment.dialog.setCancelable(true);
                fragment.dialog.setCanceledOnTouchOutside(false);
                if (fragment.dialog.getWindow() != null) {
                    // A transparent window background lets the layout's own background show
                    // through.
                    fragment.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                fragment.dialog.show();
            }
            this.fragment.viewModel.getClearHistoryLiveData().postValue("null");
        }
    }

    public ClearCommandObserver(ChatFragment fragment) {
        this.fragment = fragment;
    }

}
