/*
 * Updates MainActivity's header, action view and toolbar title each time the nav controller
 * reaches a new destination, and raises the stored user action counter for the main screens.
 */
package di;

import android.os.Bundle;
import android.view.View;

import com.norrara.translate.language.translator.voicetranslator.MainActivity;
import com.norrara.translate.language.translator.voicetranslator.R;

public final class NavigationListener implements androidx.navigation.NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public NavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(androidx.navigation.NavController controller, androidx.navigation.NavDestination destination, Bundle arguments) {
        // Both views are hidden first, so only the home case shows the header again.
        this.activity.homeHeaderView.setVisibility(View.GONE);
        this.activity.actionView.setVisibility(View.GONE);
        // Chat, camera, dictionary and home each add one to the counter by reading it and writing
        // it back, so 4 becomes 5. Any other destination leaves the counter unchanged and keeps
        // both views hidden.
        if (destination.getId() == R.id.chat_nav_id) {
            this.activity.actionView.setVisibility(View.GONE);
            this.activity.prefHelper.setUserActionCounter(this.activity.prefHelper.getUserActionCounter() + 1);
        } else if (destination.getId() != R.id.camera_nav_id && destination.getId() != R.id.dictionary_nav_id) {
            if (destination.getId() == R.id.home_nav_id) {
                // Home shows the header again and counts the visit.
                this.activity.homeHeaderView.setVisibility(View.VISIBLE);
                this.activity.prefHelper.setUserActionCounter(this.activity.prefHelper.getUserActionCounter() + 1);
            }
        } else {
            this.activity.prefHelper.setUserActionCounter(this.activity.prefHelper.getUserActionCounter() + 1);
        }
        // The title is set from the destination label for every destination, after the visibility
        // changes.
        this.activity.toolbarText.setText(destination.getLabel());
    }
}
