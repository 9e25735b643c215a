// Stand-in for Material's CornerSize: an absolute size in pixels, whatever the bounds.
package app.shape;

import android.graphics.RectF;

public class CornerSize {
    public float size;

    public float getCornerSize(RectF bounds) {
        return size;
    }
}
