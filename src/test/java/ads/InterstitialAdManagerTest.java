/*
 * Robolectric tests of when InterstitialAdManager loads, shows and reports. Each test starts with
 * ads on, getAdCounter1212 at 3 and the action counter at 2. Listener reports collect in a list,
 * and state() folds them, the load count and the action counter into one string.
 * MobileAds.setFillForTests decides whether loads fill. Idling the main looper runs the load
 * callbacks and the delay before an ad shows.
 */
package ads;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.translate.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdManagerTest {
    private final List<Boolean> reports = new ArrayList<>();
    private final AdCompletionListener listener = reports::add;
    private final InterstitialAdManager manager = new InterstitialAdManager();
    private AppCompatActivity activity;

    @Before
    public void adsOnWithTheDefaultThreshold() {
        AppPreferences.instance = null; // the statics outlive each test's application
        AppPreferences.prefs = null;
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Recreates both statics for this test's activity before the preferences are edited.
        AppPreferences.getInstance(activity);
        // commit writes at once, so the manager reads these values on its first call.
        AppPreferences.prefs.edit().putBoolean("getIsShowAd12", true).putInt("getAdCounter1212", 3)
                .putInt("setUserActionCounter1234", 2).commit();
    }

    @After
    public void noFill() {
        // Turns fill back off so each test starts with loads that do not fill.
        MobileAds.setFillForTests(false);
    }

    private String state() {
        // For example "[false] loads=0 actions=2".
        return reports + " loads=" + manager.loadCount + " actions=" + AppPreferences.instance.getUserActionCounter();
    }

    @Test
    public void adsOffReportsFalseWithoutLoading() {
        AppPreferences.prefs.edit().putBoolean("getIsShowAd12", false).commit();
        manager.showAd(activity, listener, true);
        assertEquals("[false] loads=0 actions=2", state());
    }

    @Test
    public void belowTheActionThresholdCountsAndReportsFalse() {
        // The call raises the counter from 1 to 2, which is still below 3, so it reports false
        // without loading.
        AppPreferences.instance.setUserActionCounter(1);
        manager.showAd(activity, listener, true);
        assertEquals("[false] loads=0 actions=2", state());
    }

    @Test
    public void noAdHeldReportsFalseAndLoadsUntilTheCap() {
        AppPreferences.prefs.edit().putInt("getAdCounter1212", 1).commit();
        manager.showAd(activity, listener, true);
        shadowOf(getMainLooper()).idle(); // "no fill"
        // After the no-fill load, this second request starts no further load.
        manager.showAd(activity, listener, true);
        assertEquals("[false, false] loads=1 actions=2", state());
    }

    @Test
    public void aPendingLoadIsRetriedAfter12SecondsOnlyAnd10WithACounter() {
        manager.loading = true;
        // An 11 s old pending load: showAd waits 12 s and does not reload, while showAdWithCounter
        // waits 10 s and does, so loads is 1. At 12 s showAd reloads too, giving 2.
        manager.lastLoadTime = System.currentTimeMillis() - 11_000;
        manager.showAd(activity, listener, false);
        manager.showAdWithCounter(activity, listener, false, "key", 0);
        assertEquals("[false, false] loads=1 actions=2", state());
        manager.lastLoadTime = System.currentTimeMillis() - 12_000;
        manager.showAd(activity, listener, false);
        assertEquals(2, manager.loadCount);
    }

    @Test
    public void theKeyCounterMustReachItsValueFirst() {
        // With the key target at 1, the first call only raises "key" from 0 to 1. Both calls
        // report false, and one load starts.
        manager.showAdWithCounter(activity, listener, true, "key", 1);
        assertEquals(1, AppPreferences.prefs.getInt("key", 0));
        manager.showAdWithCounter(activity, listener, true, "key", 1);
        assertEquals("[false, false] loads=1 actions=2", state());
    }

    @Test
    public void aFilledAdIsShownAndDismissed() {
        MobileAds.setFillForTests(true);
        manager.loadAd(activity);
        shadowOf(getMainLooper()).idle();
        assertNotNull(manager.interstitialAd);
        AppPreferences.prefs.edit().putInt("key", 1).commit();
        // With "key" at 1, the held ad shows after the delay and is dismissed. The report is true,
        // the key resets to 0, the dialog closes, and a second load starts. The action counter is
        // untouched.
        manager.showAdWithCounter(activity, listener, true, "key", 1);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("[true] loads=2 actions=2", state());
        assertEquals(0, AppPreferences.prefs.getInt("key", -1));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        manager.loadAd(activity);
        shadowOf(getMainLooper()).idle();
        AppPreferences.prefs.edit().putInt("key", 1).commit();
        // No idling is needed here: without the dialog, the key resets to 0 during the call.
        manager.showAdWithCounter(activity, listener, false, "key", 1); // no dialog
        assertEquals(0, AppPreferences.prefs.getInt("key", -1));
    }

    @Test
    public void anAdGoneDuringTheDelayReportsFalseAndClosesTheDialog() {
        MobileAds.setFillForTests(true);
        manager.loadAd(activity);
        shadowOf(getMainLooper()).idle();
        manager.showAd(activity, listener, true);
        // Clearing the ad during the 1 s delay makes the manager report false and close its dialog
        // instead of showing anything.
        manager.interstitialAd = null;
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("[false]", reports.toString());
        assertFalse(manager.loadingDialog.isShowing());
    }
}
