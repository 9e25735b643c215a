/*
 * Builds MainActivity and MyHistoryActivity in one Robolectric application and checks what Hilt
 * injected into them: the shared preferences object, the repository objects and their DAO, and a
 * view model taken from the activity's provider.
 */
package di;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.norrara.translate.language.translator.voicetranslator.MainActivity;
import com.norrara.translate.language.translator.voicetranslator.R;
import com.norrara.translate.language.translator.voicetranslator.actvities.MyHistoryActivity;
import com.norrara.translate.language.translator.voicetranslator.fragments.HomeFragment;
import com.norrara.translate.language.translator.voicetranslator.viewmodel.ActivityToFragmentViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InjectionTest {

    @Test
    public void activitiesAndFragmentsGetTheirFieldsFromTheComponents() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idles so the nav host has created its start destination before the home fragment is
        // taken from it.
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        HomeFragment home = (HomeFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // This activity is built in the same application as main, so both take their fields from
        // the same application-wide component.
        MyHistoryActivity history = Robolectric.buildActivity(MyHistoryActivity.class).setup().get();

        // One preferences object for the whole app, a new repository per injection over one DAO.
        assertNotNull(main.appPreferences);
        assertSame(main.appPreferences, home.appPreferences);
        assertSame(main.appPreferences, history.prefHelper);
        assertNotSame(home.dbRepo, history.dbRepo);
        assertSame(home.dbRepo.dao, history.dbRepo.dao);
        // View models come from Hilt's factory.
        assertNotNull(new ViewModelProvider(main).get(ActivityToFragmentViewModel.class).getClearHistoryLiveData());
    }
}
