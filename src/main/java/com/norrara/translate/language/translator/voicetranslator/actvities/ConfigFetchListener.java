package com.norrara.translate.language.translator.voicetranslator.actvities;

import ads.DeferredInterstitialLoader;
import ads.InterstitialAdManager;

import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import app.injection.PreferenceUtil;

import k8.c_2;

import m5.d_2;
import m5.i_2;

import app.translate.AppPreferences;

import v3.h_2;
import v3.x0_2;

import app.web.ay;
import app.web.dy;
import app.web.fo;
import app.web.go;
import app.web.gp;
import app.web.mp;
import app.web.qe0;
import app.web.r50;
import app.web.ul;

/**
 * Copies remote config values into shared preferences, then either starts ad initialization or
 * shows the start button at once.
 */
public class ConfigFetchListener implements d_2<Boolean> {
    public final SplashActivity splashActivity;
    public final c_2 config;

    public ConfigFetchListener(SplashActivity splashActivity, c_2 config) {
        this.splashActivity = splashActivity;
        this.config = config;
    }

    @Override
    public void d(i_2<Boolean> task) {
        // Values are copied only on success. After a failure, preferences keep whatever an earlier
        // run stored.
        if (task.o()) {
            boolean updated = task.l();
            // Remote numbers are narrowed to int by the cast.
            PreferenceUtil.putInt(AppPreferences.preferences, "getAdCounter1212", (int) config.b("numberOfAds"));
            AppPreferences.preferences.edit().putBoolean("getIsShowAd12", config.a("isShowAds")).apply();
            PreferenceUtil.putInt(AppPreferences.preferences, "setUserFirebaseActionCounter1212", (int) config.b("numberOfUserActionCounter"));
            AppPreferences.preferences.edit().putBoolean("getIsSplashAdShow12", config.a("isSplashAdShow")).apply();
            PreferenceUtil.putInt(AppPreferences.preferences, "MainIntConter1122", (int) config.b("mainintercount"));
            PreferenceUtil.putInt(AppPreferences.preferences, "MutiIntConter1122", (int) config.b("multiintercount"));
            AppPreferences.preferences.edit().putBoolean("getIsNativeAdShowMain11", config.a("isNativeAdShowMain")).apply();
            AppPreferences.preferences.edit().putBoolean("getIsNativeAdShowMultiTrans11", config.a("isNativeAdShowMultiTrans")).apply();
            AppPreferences.preferences.edit().putBoolean("getIsNativeAdShowMultiOcr11", config.a("isNativeAdShowOcr")).apply();
            AppPreferences.preferences.edit().putBoolean("getIsNativeAdDisappear", config.a("isNativeAdDisappear")).apply();

            // When ads stay on, the button is not shown here and waits for the splash delay
            // instead.
            if(splashActivity.prefs.isShowAd()) {
                InterstitialAdManager adManager = InterstitialAdManager.getInstance();
                SplashActivity activity = splashActivity;
                adManager.stateListener = new AdInitCallback(this);
                if (activity != null && AppPreferences.getInstance(activity).isShowAd()) {
                    // Initialize the mobile ads SDK; the loader is notified once it is ready
                    DeferredInterstitialLoader loader = new DeferredInterstitialLoader(adManager, activity);
                    go initManager = go.b();
                    synchronized (initManager.b) {
                        // This is a three-way check under the lock. If init is in progress, the
                        // loader is queued. If init is done, the loader is notified now. Otherwise
                        // the state is marked in progress, the loader is queued and init starts.
                        if (initManager.d_4) {
                            go.b().a.add(loader);
                        } else if (initManager.e) {
                            loader.a(initManager.a());
                        } else {
                            initManager.d_4 = true;
                            go.b().a.add(loader);
                            try {
                                if (false) {
                                    throw (RemoteException) null;
                                }
                                if (ay.b == null) {
                                    ay.b = new ay();
                                }
                                ay.b.a(activity, null);
                                initManager.d(activity);
                                initManager.c.n2(new fo(initManager));
                                initManager.c.G1(new dy());
                                initManager.c.i();
                                initManager.c.A0(null, new s4.b_2<>(null));
                                mp.c(activity);
                                gp<Boolean> initFlag = mp.n3;
                                if (!ul.d.c.a(initFlag).booleanValue() && !initManager.c().endsWith("0")) {
                                    x0_2.g("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                                    initManager.g = new qe0(initManager);
                                    r50.b.post(new h_2(initManager, loader));
                                }
                            } catch (RemoteException e) {
                                x0_2.k("MobileAdsSettingManager initialization failed", e);
                            }
                        }
                    }
                }
            } else {
                // With ads off there is no reason to wait, so the timer is cancelled and the
                // button is shown now.
                splashActivity.cancelPendingShow();
                splashActivity.startButton.setVisibility(View.VISIBLE);
            }
        } else {
            // A failed fetch is treated like ads off: the button appears without waiting.
            splashActivity.cancelPendingShow();
            splashActivity.startButton.setVisibility(View.VISIBLE);
            Log.d("TAG", "Config params updated: failed");
        }
    }
}
