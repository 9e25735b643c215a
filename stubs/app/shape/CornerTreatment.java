// Stand-in for Material's CornerTreatment: the plain sharp corner, a path that starts and ends at
// the corner point.
package app.shape;

public class CornerTreatment {
    public void getCornerPath(ShapePath shapePath, float angle, float interpolation, float size) {
        shapePath.reset(0f, 0f, 180f, 180f - angle);
    }
}
