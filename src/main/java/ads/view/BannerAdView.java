/*
 * Sizes and centres one child view inside a banner container. onMeasure takes the first child's
 * measured size, or the configured AdSize in pixels when there is no visible child. onLayout then
 * places that same child in the middle of the container's bounds.
 */
package ads.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

import adinternal.AdLog;

public final class BannerAdView extends ViewGroup {
  @RecentlyNonNull
  public AdListener getAdListener() {
    throw null;

  }

  @RecentlyNullable
  public AdSize getAdSize() {
    throw null;
  }

  @RecentlyNonNull
  public String getAdUnitId() {
    throw null;

  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    // Only child index 0 is positioned here; any later children are never laid out by this method.
    View child = getChildAt(0);
    // A gone child is not positioned at all.
    if (child != null && child.getVisibility() != View.GONE) {
      int measuredWidth = child.getMeasuredWidth();
      int measuredHeight = child.getMeasuredHeight();
      // Spare space is split evenly. For example, a 400px-wide container with a 320px child gives
      // childLeft (400 - 320) / 2 = 40; integer division drops an odd remainder.
      int childLeft = ((right - left) - measuredWidth) / 2;
      int childTop = ((bottom - top) - measuredHeight) / 2;
      child.layout(childLeft, childTop, measuredWidth + childLeft, measuredHeight + childTop);
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width;
    int height;
    View child = getChildAt(0);
    // Without a visible child, the slot still reserves the ad's size. A NullPointerException from
    // getAdSize is logged and treated as no size, which measures as 0 by 0.
    if (child == null || child.getVisibility() == View.GONE) {
      AdSize adSize = null;
      try {
        adSize = getAdSize();
      } catch (NullPointerException e) {
        AdLog.log("Unable to retrieve ad size.", e);
      }

      if (adSize != null) {
        Context context = getContext();
        width = adSize.getWidthInPixels(context);
        height = adSize.getHeightInPixels(context);
      } else {
        height = 0;
        width = 0;
      }
    } else {
      measureChild(child, widthMeasureSpec, heightMeasureSpec);
      width = child.getMeasuredWidth();
      height = child.getMeasuredHeight();
    }
    // The result is at least the suggested minimum, and resolveSize then caps it to an AT_MOST
    // limit or replaces it with an EXACTLY size.
    setMeasuredDimension(View.resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec), View.resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
  }

  public void setAdListener(@RecentlyNonNull AdListener adListener) {
    throw null;

  }

  public void setAdSize(@RecentlyNonNull AdSize adSize) {
    throw null;

  }

  public void setAdUnitId(@RecentlyNonNull String adUnitId) {
    throw null;

  }

  protected BannerAdView() {
    super(null);
  }
}
