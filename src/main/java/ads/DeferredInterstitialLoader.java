package ads;

import android.content.Context;

public final class DeferredInterstitialLoader implements s3.c_2 {
        public final InterstitialAdManager manager;

        public final Context context;

        @Override
        public final void a(s3.b_2 initializationStatus) {

          // Loads only when no ad is held; loadAd repeats this check and also enforces its load
          // cap.
          if (manager.interstitialAd == null){
              manager.loadAd(context);
          }

        }

        public DeferredInterstitialLoader(InterstitialAdManager manager, Context context) {
            this.manager = manager;
            this.context = context;
        }
    }
