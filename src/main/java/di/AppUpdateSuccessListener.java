package di;

import android.content.IntentSender;

import com.norrara.translate.language.translator.voicetranslator.MainActivity;

/**
 * Begins the update flow only when both checks on the result pass.
 */
public class ActivityResultHandler implements com.google.android.gms.tasks.OnSuccessListener {
    public final MainActivity activity;

    public ActivityResultHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        com.google.android.play.core.appupdate.AppUpdateInfo result = (com.google.android.play.core.appupdate.AppUpdateInfo) o;
        // If either check fails, the result is ignored and nothing is started.
        if (result.updateAvailability() == 2 &&
                result.isUpdateTypeAllowed(com.google.android.play.core.appupdate.AppUpdateOptions.defaultOptions(1))) {

            try {

                // The SendIntentException catch must stay ahead of the Exception catch, or the
                // code will not compile; both only log, so a failure leaves the activity running.
                activity.appUpdateManager.startUpdateFlowForResult(result, 1, activity, 1122);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
