package com.norrara.translate.language.translator.voicetranslator.actvities;

import ads.AdStateListener;

/**
 * Set as InterstitialAdManager.stateListener and keeps the ConfigFetchListener that created it.
 */
public class AdInitCallback implements AdStateListener {
    public final ConfigFetchListener configFetchListener;
    public AdInitCallback(ConfigFetchListener listener) { this.configFetchListener = listener; }

}
