package ads;

/**
 * Told by InterstitialAdManager how a show request ended: true once a shown ad was dismissed,
 * false when no ad was shown (ads off, counters not reached, no ad held, or the show failed).
 */
public interface AdCompletionListener {
    void onComplete(boolean adShown);
}
