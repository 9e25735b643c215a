// Stand-in for Google Mobile Ads' MobileAds (play-services-ads, which no registry here serves). No
// ad network is reached: every load reports "no fill", unless a test's own call to
// setFillForTests(true) makes loads fill. Callbacks arrive later on the main thread, as in the SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static boolean fill;

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        post(() -> listener.onInitializationComplete(new InitializationStatus() {
        }));
    }

    /** Used only by tests: whether the stand-in's loads fill from now on. */
    public static void setFillForTests(boolean fills) {
        fill = fills;
    }

    /** Reports a load to the stand-in's callers on the main thread: filled or "no fill". */
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static boolean fills() {
        return fill;
    }
}
