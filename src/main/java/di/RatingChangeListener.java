/*
 * Acts on the rating the user sets in MainActivity's exit dialog.
 */
package di;

import android.widget.RatingBar;

import com.norrara.translate.language.translator.voicetranslator.MainActivity;
import com.norrara.translate.language.translator.voicetranslator.R;

import app.translate.AndroidUtils;

public final class RatingChangeListener implements android.widget.RatingBar.OnRatingBarChangeListener {
    public final MainActivity activity;

    public RatingChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // A rating of 3.0 or less, such as 2.5, thanks the user, closes the dialog and finishes
        // the activity; 3.5 or more calls rateApp instead. fromUser is not checked.
        if (rating <= 3.0f) {
            AndroidUtils.showToast(activity, activity.getString(R.string.thanks_for_feed_back));
            activity.exitDialog.dismiss();
            activity.finish();

        }else{

            activity.rateApp();
        }
    }
}
