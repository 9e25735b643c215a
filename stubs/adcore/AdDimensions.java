// Stand-in for Google Mobile Ads' AdSize (play-services-ads is not served), under the name
// BannerAdView imports: an ad slot of width x height dp.
package adcore;

import android.content.Context;

public final class AdDimensions {
    private final int width;
    private final int height;

    public AdDimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidthInPixels(Context context) {
        return Math.round(width * context.getResources().getDisplayMetrics().density);
    }

    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
