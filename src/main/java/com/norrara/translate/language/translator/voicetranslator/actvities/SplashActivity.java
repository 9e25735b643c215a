/*
 * Runs the app's entry screen, which applies the saved theme, starts filling the database on a
 * background coroutine and resets the shared interstitial manager. It then loads Remote Config
 * defaults from an XML resource and starts a fetch, whose result ConfigFetchListener handles. The
 * start button can appear in three ways: from a runnable posted in onResume after splashDelay,
 * from ConfigFetchListener, or from AdInitCallback; the last two call cancelPendingShow first.
 * onCreate must build handler and showButtonRunnable before onResume posts them. Tapping the
 * button may show a splash interstitial, then opens MainActivity and finishes this screen.
 */
package com.norrara.translate.language.translator.voicetranslator.actvities;

import ads.AdCompletionListener;

import ads.InterstitialAdManager;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.norrara.translate.language.translator.voicetranslator.MainActivity;
import com.norrara.translate.language.translator.voicetranslator.R;

import app.injection.HiltSplashActivity;

import app.roomdb.CountryRepository;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.io.IOException;
import java.util.HashMap;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.translate.AndroidUtils;
import app.translate.AppPreferences;
import app.translate.PopulateDbCoroutine;

public class SplashActivity extends HiltSplashActivity {

    public Button startButton;

    public static final int DEFAULT_CODE = 0;
    public AppPreferences prefs;
    public CountryRepository dbRepository;
    public Handler handler;
    public Runnable showButtonRunnable;

    /**
     * Delay in milliseconds before onResume reveals the start button; onCreate lowers it to 2700
     * when no network is available.
     */
    public int splashDelay = 8000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prefs = AppPreferences.getInstance(this);
        // Theme 0 follows the system setting, 1 forces light, and any other value forces dark.
        if (prefs.getAppTheme() == 0)
        {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);

        }
        else if (prefs.getAppTheme() == 1)
        {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        else
        {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }

        setContentView(R.layout.activity_splash);

        PopulateDbCoroutine populateDbCoroutine = new PopulateDbCoroutine(dbRepository, null);
        // The coroutine runs on the IO dispatcher in a new scope that is not tied to this
        // activity, so finishing the activity does not cancel it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                populateDbCoroutine
        );

        startButton = findViewById(R.id.lets_start_btn_id);

        // Drop any interstitial left over from a previous session
        InterstitialAdManager adManager = InterstitialAdManager.getInstance();
        adManager.interstitialAd = null;
        adManager.loadCount = 0;

        // The click handler sets this counter back to 0 only when the splash ad was actually
        // shown.
        prefs.setUserActionCounter(3);

        if(!AndroidUtils.isNetworkAvailable(this))
            splashDelay = 2700;

        // The no-argument Handler binds to the current thread's looper, here the main thread, so
        // the runnable can touch the view.
        handler = new Handler();
        showButtonRunnable = new Runnable() {
            @Override
            public void run() {
                startButton.setVisibility(View.VISIBLE);
            }
        };

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the button at once keeps a second tap from starting another ad or another
                // MainActivity.
                startButton.setVisibility(View.GONE);
                // ConfigFetchListener writes this flag from the remote isSplashAdShow value; with
                // no stored value the default false skips the ad.
                if (AppPreferences.preferences.getBoolean("getIsSplashAdShow12", false)) {
                    InterstitialAdManager.getInstance().showAd(SplashActivity.this, new AdCompletionListener() {
                        @Override
                        public void onComplete(boolean adShown) {
                            if (adShown) {
                                prefs.setUserActionCounter(0);
                            }
                            // MainActivity opens whether or not an ad was shown.
                            startActivity(new Intent(SplashActivity.this, MainActivity.class));
                            finish();
                        }
                    }, true);
                } else {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                }
            }
        });

        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // An interval of 0 makes every fetch go to the server instead of using cached values.
        settingsBuilder.setMinimumFetchIntervalInSeconds(0L);
        FirebaseRemoteConfigSettings configSettings = settingsBuilder.build();
        config.setConfigSettingsAsync(configSettings);

        // Read the key/value defaults bundled in res/xml/remote_config_defaults
        Context context = getApplicationContext();
        HashMap<String, Object> defaults = new HashMap<>();
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else try (XmlResourceParser xml = resources.getXml(R.xml.remote_config_defaults)) {
                // The parser is closed when parsing ends, whether it ends normally or with an error.
                int eventType = xml.getEventType();
                String tagName = null;
                String key = null;
                String value = null;
                // At each start tag the tag name is remembered, and text under key or value is
                // captured. The closing entry tag stores the pair. For example, an entry with key
                // isShowAds and value true yields defaults "isShowAds" -> "true", always stored as
                // a String.
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.getName().equals("entry")) {
                            // An entry missing its key or value is skipped. A repeated key
                            // overwrites the earlier one in the HashMap.
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        // Clearing the tag at every end tag keeps whitespace text between tags
                        // from being taken as a key or value.
                        tagName = null;
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        switch (tagName) {
                            case "key":
                                key = xml.getText();
                                break;
                            case "value":
                                value = xml.getText();
                                break;
                            default:
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // The defaults parsed before the error stay in the map and are still applied below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }

        config.setDefaultsAsync(defaults);

        // Fetch and activate the remote values, then apply them in ConfigFetchListener
        // The listener receives the task whether it succeeded or failed. Both outcomes are handled
        // in ConfigFetchListener.onComplete.
        config.fetchAndActivate().addOnCompleteListener(SplashActivity.this, new ConfigFetchListener(this, config));

    }

    @Override
    public void onResume() {
        super.onResume();

        if (handler != null && showButtonRunnable != null) {
            // The runnable is posted on every resume, and onStop removes it, so returning to the
            // screen restarts the full delay.
            handler.postDelayed(showButtonRunnable, splashDelay);
        }

    }

    /**
     * removeCallbacks drops every pending posting of the runnable, so once this is called the
     * button is shown only by the caller.
     */
    public void cancelPendingShow() {
        if (handler != null && showButtonRunnable != null) {
            handler.removeCallbacks(showButtonRunnable);
        }
    }

    @Override
    public void onDestroy() {
        cancelPendingShow();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        // Cancelling here keeps the timer from firing while the screen is in the background;
        // onResume posts it again.
        cancelPendingShow();
        super.onStop();
    }
}
