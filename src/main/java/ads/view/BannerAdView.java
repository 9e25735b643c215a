package ads.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import adcore.AdDimensions;
import adcore.AdEventListener;

import adinternal.AdLog;

/**
 * Hosts one ad child view. Measuring and layout look only at child index 0 and ignore any further
 * children.
 */
public final class BannerAdView extends ViewGroup {
  @RecentlyNonNull
  public AdEventListener getAdListener() {
    throw null;

  }

  @RecentlyNullable
  public AdDimensions getAdSize() {
    throw null;
  }

  @RecentlyNonNull
  public String getAdUnitId() {
    throw null;

  }

  @Override // android.view.View, android.view.ViewGroup
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    View childAt = getChildAt(0);
    // Visibility 8 is View.GONE. A gone child is not positioned at all.
    if (childAt != null && childAt.getVisibility() != 8) {
      int measuredWidth = childAt.getMeasuredWidth();
      int measuredHeight = childAt.getMeasuredHeight();
      // Centres the child in this view's bounds. For example, a 320 px wide view with a 300 px
      // child gives childLeft 10. An odd leftover is floored by integer division.
      int childLeft = ((right - left) - measuredWidth) / 2;
      int childTop = ((bottom - top) - measuredHeight) / 2;
      childAt.layout(childLeft, childTop, measuredWidth + childLeft, measuredHeight + childTop);
    }
  }

  @Override // android.view.View
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width;
    int height;
    View childAt = getChildAt(0);
    // With no visible child, the configured ad size reserves the slot. Without a size, the slot
    // measures 0 x 0.
    if (childAt == null || childAt.getVisibility() == 8) {
      AdDimensions adSize = null;
      // A NullPointerException from getAdSize is logged and treated as no size, so measuring still
      // completes.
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
      measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
      width = childAt.getMeasuredWidth();
      height = childAt.getMeasuredHeight();
    }
    // Width and height are first raised to the suggested minimum, then resolveSize fits them to
    // the parent spec: EXACTLY wins and AT_MOST caps.
    setMeasuredDimension(View.resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec), View.resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
  }

  public void setAdListener(@RecentlyNonNull AdEventListener adListener) {
    throw null;

  }

  public void setAdSize(@RecentlyNonNull AdDimensions adSize) {
    throw null;

  }

  public void setAdUnitId(@RecentlyNonNull String adUnitId) {
    throw null;

  }

  protected BannerAdView() {
    super(null);
  }
}
