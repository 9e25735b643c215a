package com.norrara.translate.language.translator.voicetranslator.actvities;

import ads.AdStateListener;

import android.view.View;

/**
 * Set as InterstitialAdManager.splashListener and keeps the ConfigFetchListener that created it.
 */
public class AdInitCallback implements AdStateListener {
    public final ConfigFetchListener configFetchListener;
    public AdInitCallback(ConfigFetchListener listener) { this.configFetchListener = listener; }

    // A load that ends, loaded or failed, shows the start button without waiting for the delay.
    @Override
    public void onAdLoad() {
        configFetchListener.splashActivity.cancelPendingShow();
        configFetchListener.splashActivity.startButton.setVisibility(View.VISIBLE);
    }

}
