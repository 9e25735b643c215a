package di;

import android.view.MenuItem;

import com.norrara.translate.language.translator.voicetranslator.MainActivity;

/**
 * Passes menu selections to the activity's navController.
 */
public class MenuItemListener implements l6.f_2.c_2 {
    public final MainActivity activity;

    public MenuItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean b(MenuItem menuItem) {
        i1.b_2.b(menuItem, this.activity.navController);
        // Returns true for every item, whatever the navigation result.
        return true;
    }
}
