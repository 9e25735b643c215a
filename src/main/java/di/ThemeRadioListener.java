/*
 * Applies the theme chosen in MainActivity's theme dialog: each known radio id closes the dialog,
 * stores a theme number and sets AppCompat's default night mode to match.
 */
package di;

import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatDelegate;

import com.norrara.translate.language.translator.voicetranslator.MainActivity;
import com.norrara.translate.language.translator.voicetranslator.R;

public class ThemeRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final MainActivity activity;
    public final androidx.appcompat.app.AlertDialog dialog;

    public ThemeRadioListener(MainActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Dark stores 2 with night mode on, light stores 1 with it off, and system default stores
        // 0 and follows the system. Any other id changes nothing and leaves the dialog open.
        if (checkedId == R.id.dark_radio) {
            dialog.dismiss();
            activity.prefHelper.setAppTheme(2);
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else if (checkedId == R.id.light_radio) {
            dialog.dismiss();
            activity.prefHelper.setAppTheme(1);
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else if (checkedId == R.id.system_default) {
            dialog.dismiss();
            activity.prefHelper.setAppTheme(0);
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }
}
