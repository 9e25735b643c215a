/*
 * Handles both buttons of MainActivity's exit dialog, choosing the behaviour by the action code
 * given at construction.
 */
package di;

import android.app.Dialog;
import android.view.View;

import com.norrara.translate.language.translator.voicetranslator.MainActivity;

public final class DialogClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public DialogClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Action 0 closes the dialog and finishes the activity only when the dialog exists and is
        // showing. Any other action just dismisses it, which requires exitDialog to be non-null.
        switch (action) {
            case 0:
                Dialog dialog = activity.exitDialog;
                if (dialog != null && dialog.isShowing()) {
                    activity.exitDialog.dismiss();
                    activity.finish();
                    return;
                }
                return;
            default:
                activity.exitDialog.dismiss();
                return;
        }
    }
}
