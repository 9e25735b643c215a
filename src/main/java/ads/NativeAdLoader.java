/*
 * Builds an ad loader for the native ad unit and starts one request. Options are default video
 * options and a listener that ignores failures. A successfully loaded ad is kept in nativeAd.
 */
package ads;

import android.os.RemoteException;
import android.widget.FrameLayout;

import com.norrara.translate.language.translator.voicetranslator.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import android.util.Log;

public class NativeAdLoader {
    /**
     * Null until a load succeeds; each later success replaces it.
     */
    public NativeAd nativeAd;

    public void loadNativeAd(AppCompatActivity activity, FrameLayout adFrame) {
        String adUnitId = activity.getString(R.string.native_ad_id);
        AdLoader.Builder builder = new AdLoader.Builder(activity, adUnitId);
        NativeAd.OnNativeAdLoadedListener nativeAdListener = new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd ad) {
                nativeAd = ad;
            }
        };
        try {
            // makes the RemoteException handler below legal
            if (false) {
                throw (RemoteException) null;
            }
            builder.forNativeAd(nativeAdListener);
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to add google native ad listener", e);
        }

        // Default video options, nothing changed from the builder defaults.
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        VideoOptions videoOptions = videoOptionsBuilder.build();
        try {
            if (false) {
                throw (RemoteException) null;
            }
            builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to specify native ad options", e);
        }
        // A failed load leaves nativeAd at its previous value.
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

            }
        };
        try {
            if (false) {
                throw (RemoteException) null;
            }
            builder.withAdListener(adListener);
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to set AdListener.", e);
        }
        AdLoader adLoader;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // On failure a fallback loader is built, so adLoader is never null and the load call
            // below still runs.
            adLoader = builder.build();
        } catch (RemoteException e) {
            Log.e("Ads", "Failed to build AdLoader.", e);
            // The fallback loader has no native ad listener, so an ad it loads is never stored in
            // nativeAd.
            adLoader = new AdLoader.Builder(activity, adUnitId).build();
        }
        // A plain request with no extra targeting.
        AdRequest request = new AdRequest.Builder().build();
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoader.loadAd(request);
        } catch (RemoteException e) {
            Log.e("Ads", "Failed to load ad.", e);
        }

    }
}
