// Stand-in for Google Mobile Ads' InterstitialAd (play-services-ads is not served). A load reports
// "no fill" unless a test made loads fill; a filled ad shows once (shown, impression) and the user
// closes it at once (dismissed, on the main thread); a second show fails as in the SDK.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class InterstitialAd {
    public static final int ERROR_CODE_AD_REUSED = 1;
    private FullScreenContentCallback callback;
    private boolean shown;

    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        MobileAds.post(() -> {
            if (MobileAds.fills()) {
                loadCallback.onAdLoaded(new InterstitialAd());
            } else {
                loadCallback.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (shown) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(new AdError(ERROR_CODE_AD_REUSED, "The ad has already been shown.", AdError.DOMAIN));
            }
            return;
        }
        shown = true;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
        MobileAds.post(() -> {
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
