// Stand-in for Material's ShapePath: a start point and the line operations of one edge or
// corner, drawn into a Path through a Matrix.
package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public class ShapePath {
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    public boolean containsIncompleteArc;
    public final List<float[]> operations = new ArrayList<>();

    public void reset(float startX, float startY, float startAngle, float sweepAngle) {
        this.startX = this.endX = startX;
        this.startY = this.endY = startY;
        operations.clear();
        containsIncompleteArc = false;
    }

    public void lineTo(float x, float y) {
        operations.add(new float[] {x, y});
        endX = x;
        endY = y;
    }

    public void applyToPath(Matrix transform, Path path) {
        float[] point = new float[2];
        for (float[] operation : operations) {
            point[0] = operation[0];
            point[1] = operation[1];
            transform.mapPoints(point);
            path.lineTo(point[0], point[1]);
        }
    }

    /** Lines only: there is never an arc left open, so this just clears the flag. */
    public void completeArc(boolean incomplete) {
        containsIncompleteArc = false;
    }

    /** Stand-in for Material's ShapePath shadow-drawing snapshot. */
    public static class Snapshot {
    }
}
