// Stand-in for Material's CornerTreatment: the plain sharp corner, a path that starts and ends at
// the corner point.
package parser;

import app.shape.ShapePath;

public class ParserContext {
    public void getEdgePath(ShapePath shapePath, float angle, float interpolation, float size) {
        shapePath.reset(0f, 0f, 180f, 180f - angle);
    }
}
