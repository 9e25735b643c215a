// Stand-in for Material's corner size: an absolute size in pixels, whatever the bounds.
package app.shape;

import android.graphics.RectF;

public class CornerTreatment {
    public float size;

    public float getCornerSize(RectF bounds) {
        return size;
    }
}
