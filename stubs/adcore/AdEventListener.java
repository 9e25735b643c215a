// Stand-in for Google Mobile Ads' AdListener under the name BannerAdView imports: it is the
// Mobile Ads stand-in's AdListener.
package adcore;

import com.google.android.gms.ads.AdListener;

public abstract class AdEventListener extends AdListener {
}
