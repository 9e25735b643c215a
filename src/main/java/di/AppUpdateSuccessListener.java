/*
 * Receives the result of an app update info request for MainActivity. When an update is available
 * and may be installed immediately, it starts the immediate update flow through the activity's
 * appUpdateManager.
 */
package di;

import android.content.IntentSender;

import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import com.norrara.translate.language.translator.voicetranslator.MainActivity;

public class AppUpdateSuccessListener implements com.google.android.gms.tasks.OnSuccessListener {
    public final MainActivity activity;

    public AppUpdateSuccessListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        // The result is cast without a check, so this listener must only be added to a task that
        // yields AppUpdateInfo.
        com.google.android.play.core.appupdate.AppUpdateInfo appUpdateInfo = (com.google.android.play.core.appupdate.AppUpdateInfo) result;
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                appUpdateInfo.isUpdateTypeAllowed(com.google.android.play.core.appupdate.AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {

            try {

                // Request code 1122 comes back to the activity with the flow's result; any failure
                // is only printed, and the app keeps running on its current version.
                activity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, 1122);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
