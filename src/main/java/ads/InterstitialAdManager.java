/*
 * Manages one interstitial ad for the whole app. loadAd requests an ad within a load limit stored
 * in preferences. The show methods first check an ad-enabled flag and a user action threshold, and
 * showAdWithCounter also checks a per-key counter; only then do they display the held ad,
 * optionally behind a loading dialog. adCallback reacts to the ad closing or failing: it clears
 * the ad, dismisses the dialog and reports to the caller, and after a dismissal it starts the next
 * load. All of this state lives in fields of the one shared instance.
 */
package ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.norrara.translate.language.translator.voicetranslator.AppClass;
import com.norrara.translate.language.translator.voicetranslator.R;

import app.injection.PreferenceUtil;
import app.translate.AppPreferences;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Calendar;
import java.util.Objects;
import java.util.concurrent.TimeUnit;


public class InterstitialAdManager {
    public static InterstitialAdManager instance;

    public InterstitialAdManager() {
    }

    /**
     * Lazily creates the instance on first call; every caller then shares its ad, flags and
     * listeners.
     */
    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }


    /**
     * The ready ad, or null. It is set only in onAdLoaded and cleared on load failure, on show, on
     * show failure and on dismissal, so one loaded ad is shown at most once.
     */
    public InterstitialAd interstitialAd;
    /**
     * True from a load request until its callback; the show methods combine it with lastLoadTime
     * so they don't restart a recent pending load.
     */
    public boolean loading = false;
    /**
     * Loads requested in this process. It is never reset here, so once it reaches the stored limit
     * loadAd does nothing.
     */
    public int loadCount;
    /**
     * The overlay shown for 900 ms before the ad; it is dismissed by adCallback or by the show
     * catch blocks.
     */
    public Dialog loadingDialog;
    public View loadingView;


    /**
     * Refuses when the load budget is spent or an ad is already held. A pending request does not
     * block a new one; only a held ad does. The limit comes from "getAdCounter1212" with default
     * 0, so while that key is unset no ad is ever requested.
     */
    public final void loadAd(Context context) {
        Objects.requireNonNull(AppPreferences.getInstance(context));
        if (loadCount >= AppPreferences.sharedPreferences.getInt("getAdCounter1212", 0)) {
            Log.d("TAG", "InterstitialManager: load counter end");
            return;
        }

        if (interstitialAd != null) {
            Log.d("TAG", "InterstitialManager: already in progress");
            return;
        }
        Log.d("TAG", "InterstitialManager: load fun new load call");
        // The count and time are recorded before the request, so a failed load still uses one
        // allowed load and restarts the timer the show methods check.
        loadCount++;
        loading = true;
        lastLoadTime = Calendar.getInstance().getTimeInMillis();

        InterstitialAd.load(context, context.getString(R.string.general_inter_id),
                new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clearing both fields lets the next show call start a new load without
                        // waiting for the timeout.
                        interstitialAd = null;
                        loading = false;
                        Log.d("TAG", "InterstitialManager: Ad Fail code -> " + loadAdError.getCode());
                        // the splash screen goes on the same way after a failed load
                        if (splashListener != null) {
                            splashListener.onAdLoad();
                        }
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        loading = false;
                        Log.d("TAG", "InterstitialManager: Ad Load");
                        InterstitialAdManager.this.interstitialAd = interstitialAd;
                        // The shared callback is attached before any show, so dismissal and show
                        // failure always come back to this manager.
                        InterstitialAdManager.this.interstitialAd.setFullScreenContentCallback(adCallback);
                        if (splashListener != null) {
                            splashListener.onAdLoad();
                        }
                    }
                });
    }

    /**
     * Told after every load outcome, success or failure.
     */
    public AdStateListener splashListener;
    /**
     * Listener of the latest show call that passed the gates; each such call overwrites it, so
     * only the most recent caller hears the ad's outcome.
     */
    public AdCompletionListener callback;

    public AppPreferences adSettings;

    public final FullScreenContentCallback adCallback = new FullScreenContentCallback() {
        @Override
        public void onAdDismissedFullScreenContent() {
            // After a dismissal the caller gets true, and a new load starts through
            // AppClass.instance, so no activity is needed for it.
            interstitialAd = null;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            if (callback != null) {
                callback.onComplete(true);
            }
            Log.d("TAG", "InterstitialManager: call load on  dismiss");
            loadAd(AppClass.instance);
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            // A failed show reports false but starts no reload; the next show call starts one.
            interstitialAd = null;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }

            if (callback != null) {
                callback.onComplete(false);

            }
        }

        @Override
        public void onAdShowedFullScreenContent() {

            // Cleared as soon as the ad appears so another show call can't reuse it; callback
            // stays set until dismissal reports it.
            interstitialAd = null;
        }

        @Override
        public void onAdImpression() {

        }
    };

    /**
     * Epoch millis of the last load request, 0 before any.
     */
    public long lastLoadTime = 0;


    /**
     * Builds a new dialog on each call and swallows every exception, so on failure loadingDialog
     * may point to a dialog that was never shown.
     */
    public final void showLoadingDialog(AppCompatActivity activity) {

        try {
            loadingDialog = new Dialog(activity);
            // The view is inflated once per activity and reused across its dialogs. It must be
            // detached from its previous parent first, because Android allows a view only one parent.
            if (loadingView == null || loadingView.getContext() != activity)
                loadingView = LayoutInflater.from(activity).inflate(R.layout.adloading_dialog, null);
            if (loadingView.getParent() != null) {
                ((ViewGroup) loadingView.getParent()).removeAllViews();
            }
            try {
                // This step is wrapped on its own so a failure here doesn't stop the dialog from
                // showing.
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } catch (Exception ignore) {

            }
            // Android requires window features to be requested before setContentView.
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(loadingView);
            loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Back and outside taps can't close it; only adCallback or the show catch blocks
            // dismiss it.
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.show();
        } catch (Exception ignore) {

        }
    }

    /**
     * Whole seconds elapsed, truncated: 15 500 ms after initialEpoch gives 15. With lastLoadTime
     * still 0 it returns the current epoch in seconds, a large value that passes both timeout
     * checks.
     */
    public final int secondsSince(Long initialEpoch) {
        long diff = Calendar.getInstance().getTimeInMillis() - initialEpoch;
        return (int) TimeUnit.MILLISECONDS.toSeconds(diff);
    }

    /**
     * Each call reports to callback once the ad closes or fails, or at once when a check stops the
     * show.
     */
    public void showAd(AppCompatActivity activity, AdCompletionListener callback, boolean withDialog) {
        if (adSettings == null) {
            adSettings = AppPreferences.getInstance(activity);
        }

        Log.d("TAG", "InterstitialManager: showInterstitialMethodCall");

        if (!adSettings.isShowAd()) {
            Log.d("TAG", "InterstitialManager: show ad false");
            callback.onComplete(false);
            return;
        }

        // With the default threshold 2, calls at counts 0 and 1 report false and increment; from
        // the third call on this check passes, and the counter is no longer incremented here.
        int actionCount = adSettings.getUserActionCounter();
        Objects.requireNonNull(AppPreferences.getInstance(activity));
        if (actionCount < AppPreferences.sharedPreferences.getInt("setUserFirebaseActionCounter1212", 2)) {
            Log.d("TAG", "InterstitialManager: user action count not greater than 2");
            callback.onComplete(false);
            adSettings.setUserActionCounter(adSettings.getUserActionCounter() + 1);
            return;
        }

        // Stored only after the checks pass, so adCallback reports to this caller.
        this.callback = callback;
        if (interstitialAd != null) {
            if (withDialog) {
                showLoadingDialog(activity);
                // The no-argument Handler uses the calling thread's Looper, so this must run on a
                // thread that has one; the ad shows 900 ms after the dialog appears.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            Log.d("TAG", "InterstitialManager: show interstitial");
                            // The field is read when the delayed task runs. If the ad was cleared
                            // in the meantime, show throws a NullPointerException; the catch then
                            // dismisses the dialog and reports false.
                            interstitialAd.show(activity);
                        } catch (Exception ignore) {
                            loadingDialog.dismiss();
                            callback.onComplete(false);
                        }
                    }
                }, 900);
            } else {
                // Without the dialog, an exception from show isn't caught here.
                interstitialAd.show(activity);

            }
            return;
        }

        Log.d("TAG", "InterstitialManager: interstitial is null");


        // With no ad, the caller hears false at once and the load below only helps the next call.
        this.callback.onComplete(false);
        Log.d("TAG", "InterstitialManager: " + secondsSince(lastLoadTime));

        // Reloads if no request is pending, or if the pending one is 12 s old or more. Loading
        // with the last request 5 s ago skips; at 12 s loadAd is called, which can still refuse.
        if (!loading || secondsSince(lastLoadTime) >= 12) {
            Log.d("TAG", "InterstitialManager: load call in show method");
            loadAd(activity);
        }
    }

    /**
     * Same ad-enabled and action checks as showAd, plus the per-key counter below; the reload
     * timeout here is 10 s instead of 12.
     */
    public void showAdWithCounter(AppCompatActivity activity, AdCompletionListener callback, boolean withDialog, String counterKey, int counterValue) {
        if (adSettings == null) {
            adSettings = AppPreferences.getInstance(activity);
        }

        Log.d("TAG", "InterstitialManager: showInterstitial");
        if (!adSettings.isShowAd()) {
            Log.d("TAG", "InterstitialManager: show ad false");
            callback.onComplete(false);
            return;
        }

        if (adSettings.getUserActionCounter() < AppPreferences.sharedPreferences.getInt("setUserFirebaseActionCounter1212", 2)) {
            Log.d("TAG", "InterstitialAdManager: user action count not greater than 2");
            callback.onComplete(false);
            adSettings.setUserActionCounter(adSettings.getUserActionCounter() + 1);
            return;
        }

        this.callback = callback;

        // Shows only once the per-key counter reaches counterValue. With counterValue 3, calls at
        // counts 0, 1 and 2 increment and report false; the fourth call shows. The counter is
        // reset whenever an ad is shown, with or without the dialog.
        if (AppPreferences.sharedPreferences.getInt(counterKey, 0) >= counterValue) {
            if (interstitialAd != null) {

                // The counter is reset before showing, so a show that then fails still starts the
                // count over.
                AppPreferences.sharedPreferences.edit().putInt(counterKey, 0).apply();
                if (withDialog) {
                    showLoadingDialog(activity);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            try {
                                Log.d("TAG", "InterstitialManager: show interstitial");
                                interstitialAd.show(activity);
                            } catch (Exception ignore) {
                                loadingDialog.dismiss();
                                callback.onComplete(false);
                            }
                        }
                    }, 900);
                } else {
                    interstitialAd.show(activity);
                }

            } else {
                // The counter stays at or above counterValue, so the next call made once an ad is
                // loaded shows it.
                this.callback.onComplete(false);
                if (!loading || secondsSince(lastLoadTime) >= 10) {
                    Log.d("TAG", "InterstitialManager: load call in show method");
                    loadAd(activity);
                }
            }
        } else {
            // Adds one to the stored count for counterKey.
            PreferenceUtil.putInt(AppPreferences.sharedPreferences, counterKey, AppPreferences.sharedPreferences.getInt(counterKey, 0) + 1);
            this.callback.onComplete(false);
        }
    }
}
