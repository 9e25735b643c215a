/*
 * Routes a bottom navigation selection to MainActivity's navController through NavigationUI.
 */
package di;

import android.view.MenuItem;

import com.norrara.translate.language.translator.voicetranslator.MainActivity;

public class MenuItemListener implements com.google.android.material.bottomnavigation.BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public MenuItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        androidx.navigation.ui.NavigationUI.onNavDestinationSelected(item, this.activity.navController);
        // Returning true keeps the tapped item shown as selected even when the controller could
        // not navigate to it.
        return true;
    }
}
