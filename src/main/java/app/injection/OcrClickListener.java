/*
 * Handles clicks on MyOCRActivity's camera permission dialog, with mode choosing the action. Both
 * modes close permissionDialog first; mode 0 then may request the camera permission, and any other
 * mode closes the activity.
 */
package app.injection;

import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.norrara.translate.language.translator.voicetranslator.actvities.MyOCRActivity;

public final class OcrClickListener implements View.OnClickListener {
    public final int mode;
    public final MyOCRActivity activity;

    public OcrClickListener(MyOCRActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MyOCRActivity myOCRActivity = this.activity;
                myOCRActivity.permissionDialog.dismiss();
                String[] permissions = {"android.permission.CAMERA"};
                // Request the camera permission unless a rationale should be shown first
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !ActivityCompat.shouldShowRequestPermissionRationale(myOCRActivity, "android.permission.CAMERA")) {
                    // Below API 23 the request is always made; from 23 on, it is skipped when a
                    // rationale is due, so the click only closes the dialog. The result reaches
                    // the activity tagged 11092.
                    ActivityCompat.requestPermissions(myOCRActivity, permissions, 11092);
                }
                return;
            default:
                activity.permissionDialog.dismiss();
                activity.finish();
                return;
        }
    }
}
