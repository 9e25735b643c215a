// Stand-in for Material's MaterialShapeDrawable, as far as ShapePathBuilder's callback reaches:
// the flags of edges and corners still to draw and their shadow snapshots.
package app.shape;

import java.util.BitSet;

public class ShapeBackgroundDrawable {
    public final BitSet pendingFlags = new BitSet(8);
    public final ShapePath.Snapshot[] edgeSnapshots = new ShapePath.Snapshot[4];
    public final ShapePath.Snapshot[] cornerSnapshots = new ShapePath.Snapshot[4];

    public static class ShapeCallbackImpl implements ShapePathBuilder.ShapeCallback {
        public final ShapeBackgroundDrawable outer;

        public ShapeCallbackImpl(ShapeBackgroundDrawable outer) {
            this.outer = outer;
        }
    }
}
