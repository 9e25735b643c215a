/*
 * Holds shadow colors and paints. One base color yields three alpha levels, and the strongest of
 * them colors shadowPaint. The static arrays hold stop positions for three- and four-stop
 * gradients, with color arrays of matching length.
 */
package shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

/**
 * Holds the colors and paints used to draw shadows.
 */
public class ShadowPainter {
    public static final float[] fourStopPositions = {0f, 0f, 0.5f, 1f};
    public static final int[] fourColorStops = new int[4];
    public static final float[] baseStopPositions = {0f, 0.5f, 1f};
    public static final int[] baseColorStops = new int[3];

    public int strongShadowColor;
    public int mediumShadowColor;
    public int weakShadowColor;

    public final Path shadowPath;
    public final Paint blurPaint;
    public final Paint blurPaintCopy;
    public final Paint shadowPaint;

    public Paint clearPaint;

    public ShadowPainter() {
        this.shadowPath = new Path();
        clearPaint = new Paint();
        shadowPaint = new Paint();

        applyBaseColor(Color.BLACK);
        clearPaint.setColor(Color.TRANSPARENT);

        blurPaint = new Paint(Paint.DITHER_FLAG);
        blurPaint.setStyle(Paint.Style.FILL);
        // Copied after the style is set, so the copy also fills and dithers.
        blurPaintCopy = new Paint(blurPaint);
    }


    /**
     * Keeps baseColor's RGB with alphas 68, 20 and 0 of 255. For black this gives 0x44000000,
     * 0x14000000 and fully transparent, and shadowPaint takes the first.
     */
    public void applyBaseColor(int baseColor) {
        strongShadowColor = ColorUtils.setAlphaComponent(baseColor, 68);
        mediumShadowColor = ColorUtils.setAlphaComponent(baseColor, 20);
        weakShadowColor = ColorUtils.setAlphaComponent(baseColor, 0);

        shadowPaint.setColor(strongShadowColor);

    }

}
