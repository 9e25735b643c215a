/*
 * Copies the values fetched by Firebase Remote Config into the app's shared preferences, then
 * decides how the splash screen's start button gets revealed. When ads are enabled, it installs an
 * AdInitCallback on the shared InterstitialAdManager and starts the mobile ads SDK with a
 * DeferredInterstitialLoader. The button then appears through that callback or through the splash
 * timer. Otherwise, and on a failed fetch, it cancels the timer and shows the button at once.
 */
package com.norrara.translate.language.translator.voicetranslator.actvities;

import ads.DeferredInterstitialLoader;
import ads.InterstitialAdManager;
import android.os.RemoteException;

import android.util.Log;
import android.view.View;

import app.injection.PreferenceUtil;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;


import app.translate.AppPreferences;



public class ConfigFetchListener implements OnCompleteListener<Boolean> {
    public final SplashActivity splashActivity;
    public final FirebaseRemoteConfig config;

    public ConfigFetchListener(SplashActivity splashActivity, FirebaseRemoteConfig config) {
        this.splashActivity = splashActivity;
        this.config = config;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        if (task.isSuccessful()) {
            boolean updated = task.getResult();
            // Remote longs are narrowed to int by the cast, so a value outside the int range wraps
            // instead of failing. Each value is written under a preference key different from its
            // remote key.
            PreferenceUtil.putInt(AppPreferences.preferences, "getAdCounter1212", (int) config.getLong("numberOfAds"));
            AppPreferences.preferences.edit().putBoolean("getIsShowAd12", config.getBoolean("isShowAds")).apply();
            PreferenceUtil.putInt(AppPreferences.preferences, "setUserFirebaseActionCounter1212", (int) config.getLong("numberOfUserActionCounter"));
            AppPreferences.preferences.edit().putBoolean("getIsSplashAdShow12", config.getBoolean("isSplashAdShow")).apply();
            PreferenceUtil.putInt(AppPreferences.preferences, "MainIntConter1122", (int) config.getLong("mainintercount"));
            PreferenceUtil.putInt(AppPreferences.preferences, "MutiIntConter1122", (int) config.getLong("multiintercount"));
            AppPreferences.preferences.edit().putBoolean("getIsNativeAdShowMain11", config.getBoolean("isNativeAdShowMain")).apply();
            AppPreferences.preferences.edit().putBoolean("getIsNativeAdShowMultiTrans11", config.getBoolean("isNativeAdShowMultiTrans")).apply();
            AppPreferences.preferences.edit().putBoolean("getIsNativeAdShowMultiOcr11", config.getBoolean("isNativeAdShowOcr")).apply();
            AppPreferences.preferences.edit().putBoolean("getIsNativeAdDisappear", config.getBoolean("isNativeAdDisappear")).apply();

            // The ad path does not touch the button itself, because the splash timer or
            // AdInitCallback reveals it later.
            if(splashActivity.prefs.isShowAd()) {
                InterstitialAdManager adManager = InterstitialAdManager.getInstance();
                adManager.splashListener = new AdInitCallback(this);
                if (splashActivity != null && AppPreferences.getInstance(splashActivity).isShowAd()) {
                    // Initialize the mobile ads SDK; the loader is notified once it is ready
                    DeferredInterstitialLoader loader = new DeferredInterstitialLoader(adManager, splashActivity);
                    // The loader is passed as the SDK's initialization listener, so its work
                    // begins only after initialization.
                    MobileAds.initialize(splashActivity, loader);
                }
            } else {
                // Cancelling first stops the delayed runnable from running again after the button
                // is already shown.
                splashActivity.cancelPendingShow();
                splashActivity.startButton.setVisibility(View.VISIBLE);
            }
        } else {
            // A failed fetch leaves the preferences with whatever values they held before.
            splashActivity.cancelPendingShow();
            splashActivity.startButton.setVisibility(View.VISIBLE);
            Log.d("TAG", "Config params updated: failed");
        }
    }
}
