// Stand-in for Material's ShapePath shadow snapshot: one path's operations and the matrix that
// places them.
package app.shape;

import android.graphics.Matrix;

import java.util.List;

public class SnapshotImpl extends ShapePath.Snapshot {
    public final ShapePath shapePath;
    public final List<float[]> operations;
    public final Matrix matrix;

    public SnapshotImpl(ShapePath shapePath, List<float[]> operations, Matrix matrix) {
        this.shapePath = shapePath;
        this.operations = operations;
        this.matrix = matrix;
    }
}
