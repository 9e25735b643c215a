/*
 * Loads the first interstitial ad once the ads SDK finishes initializing: when the callback fires,
 * the shared interstitial manager is asked to load with the stored context, unless it already
 * holds an ad.
 */
package ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class DeferredInterstitialLoader implements OnInitializationCompleteListener {
        public final InterstitialAdManager manager;

        public final Context context;

        @Override
        public final void onInitializationComplete(InitializationStatus initializationStatus) {

          // loadAd makes the same held-ad check after its load-limit check, so this only skips
          // that call and its log line.
          if (manager.interstitialAd == null){
              manager.loadAd(context);
          }

        }

        public DeferredInterstitialLoader(InterstitialAdManager manager, Context context) {
            this.manager = manager;
            this.context = context;
        }
    }
