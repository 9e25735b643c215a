// Stand-in for Material's EdgeTreatment: the plain edge, one straight line of the given length.
package app.shape;

public class EdgeTreatment {
    public void getEdgePath(float length, float center, float interpolation, ShapePath shapePath) {
        shapePath.lineTo(length, 0f);
    }
}
