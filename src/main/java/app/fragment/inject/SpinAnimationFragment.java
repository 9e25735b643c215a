package app.fragment.inject;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.translate.AppPreferences;
import com.norrara.translate.language.translator.voicetranslator.R;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Loads the spin animation once in onCreate. The host activity must be an AppCompatActivity, or
 * the cast throws.
 */
public class SpinAnimationFragment extends BaseFragment {

    /**
     * Animation to spin an image.
     */
    public Animation rotateAnimation;
    public AppPreferences appPreferences;
    public AppCompatActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (AppCompatActivity) getActivity();
        rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.rotate_img);
    }
}
