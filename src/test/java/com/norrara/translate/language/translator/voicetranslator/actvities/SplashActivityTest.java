/*
 * Checks how SplashActivity stores remote settings and when its start button appears. A test may
 * write a JSON settings file into a temporary folder and point FirebaseRemoteConfig.FILE_PROPERTY
 * at it before building the splash. The main looper is then drained so posted start-up work has
 * run. The property is cleared after every test, and the AppPreferences and InterstitialAdManager
 * singletons before it, so no settings or ad state carries across tests.
 */
package com.norrara.translate.language.translator.voicetranslator.actvities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.View;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.norrara.translate.language.translator.voicetranslator.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import ads.InterstitialAdManager;
import app.translate.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void reset() {
        AppPreferences.instance = null; // the statics outlive each test's application
        AppPreferences.prefs = null;
        InterstitialAdManager.instance = null;
    }

    @After
    public void clearSetting() {
        System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY);
    }

    private SplashActivity splashWithSettings(String json) throws Exception {
        // A null json sets no property, so the splash starts with no settings file at all.
        if (json != null) {
            File file = folder.newFile();
            Files.write(file.toPath(), json.getBytes("UTF-8"));
            System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, file.getPath());
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Setup can leave posted work pending; idling runs it so the button's state and the stored
        // settings can be read.
        shadowOf(getMainLooper()).idle();
        return splash;
    }

    @Test
    public void settingsLandInPreferencesAndWithAdsOffTheButtonShowsAndOpensMain() throws Exception {
        SplashActivity splash = splashWithSettings("{numberOfAds:4, numberOfUserActionCounter:5,"
                + " mainintercount:6, multiintercount:7, isShowAds:false, isSplashAdShow:true,"
                + " isNativeAdShowMain:true, isNativeAdShowMultiTrans:true, isNativeAdShowOcr:true,"
                + " isNativeAdDisappear:false}");
        SharedPreferences prefs = AppPreferences.prefs;
        // Each int setting lands under its own preference key. Joined, they read "4 5 6 7" for
        // numberOfAds, numberOfUserActionCounter, mainintercount and multiintercount.
        assertEquals("4 5 6 7", prefs.getInt("getAdCounter1212", 0) + " " + prefs.getInt("setUserFirebaseActionCounter1212", 0)
                + " " + prefs.getInt("MainIntConter1122", 0) + " " + prefs.getInt("MutiIntConter1122", 0));
        // Each default is the opposite of the expected value, so a key that was never written
        // fails instead of passing by default.
        assertEquals("false true true true true false", prefs.getBoolean("getIsShowAd12", true) + " "
                + prefs.getBoolean("getIsSplashAdShow12", false) + " " + prefs.getBoolean("getIsNativeAdShowMain11", false)
                + " " + prefs.getBoolean("getIsNativeAdShowMultiTrans11", false) + " "
                + prefs.getBoolean("getIsNativeAdShowMultiOcr11", false) + " " + prefs.getBoolean("getIsNativeAdDisappear", true));
        // With isShowAds false, the button is visible right after start-up.
        assertEquals(View.VISIBLE, splash.startButton.getVisibility());

        splash.startButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutSettingsTheButtonShowsAtOnce() throws Exception {
        assertEquals(View.VISIBLE, splashWithSettings(null).startButton.getVisibility());
    }

    @Test
    public void withAdsOnAndNoLoadAllowedTheButtonWaitsForTheDelay() throws Exception {
        // Ads on with numberOfAds 0 keeps the button INVISIBLE until splashDelay milliseconds of
        // looper time have passed.
        SplashActivity splash = splashWithSettings("{isShowAds:true, numberOfAds:0}");
        assertEquals(View.INVISIBLE, splash.startButton.getVisibility());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(splash.splashDelay));
        assertEquals(View.VISIBLE, splash.startButton.getVisibility());
    }
}
