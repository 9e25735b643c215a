package ads;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.norrara.translate.language.translator.voicetranslator.R;

public class NativeAdLoader {
    public NativeAd adLoader;

    public void loadNativeAd(AppCompatActivity activity, FrameLayout adFrame) {
        String adUnitId = activity.getString(R.string.native_ad_id);
        NativeAd.OnNativeAdLoadedListener nativeAdListener = new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                adLoader = nativeAd;
            }
        };
        NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder()
                .setVideoOptions(new VideoOptions.Builder().build()).build();
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

            }
        };
        // A load failure ends in the empty onAdFailedToLoad; nothing is reported to the caller.
        new AdLoader.Builder(activity, adUnitId).forNativeAd(nativeAdListener)
                .withNativeAdOptions(nativeAdOptions).withAdListener(adListener).build()
                .loadAd(new AdRequest.Builder().build());

    }
}
