// Stand-in for Google Mobile Ads' NativeAd (play-services-ads is not served): a filled ad without
// assets, as no ad network is reached.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
