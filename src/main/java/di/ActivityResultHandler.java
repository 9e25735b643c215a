package di;

import android.content.IntentSender;

import com.norrara.translate.language.translator.voicetranslator.MainActivity;

/**
 * Begins the update flow only when both checks on the result pass.
 */
public class ActivityResultHandler implements m5.f_2 {
    public final MainActivity activity;

    public ActivityResultHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void h(Object o) {
        w6.b_2 result = (w6.b_2) o;
        // If either check fails, the result is ignored and nothing is started.
        if (result.a == 2 &&
                result.a(w6.e_2.c(1)) != null) {

            try {

                // The SendIntentException catch must stay ahead of the Exception catch, or the
                // code will not compile; both only log, so a failure leaves the activity running.
                activity.appUpdateManager.a(result, 1, activity, 1122);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
