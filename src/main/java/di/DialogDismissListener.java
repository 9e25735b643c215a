/*
 * Closes the given AlertDialog when the view is clicked; the activity argument is accepted but not
 * kept, so only the dialog is touched.
 */
package di;

import android.view.View;

import com.norrara.translate.language.translator.voicetranslator.MainActivity;

public class DialogDismissListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;

    public DialogDismissListener(MainActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
