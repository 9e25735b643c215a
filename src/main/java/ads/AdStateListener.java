package ads;

/**
 * Told by InterstitialAdManager after each interstitial load ends, whether it loaded or failed.
 */
public interface AdStateListener {
    void onAdLoad();
}
