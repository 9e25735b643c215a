/*
 * Builds a shape's outline path from its model's four corner treatments and four edge treatments
 * within `bounds`. The first loop renders each corner into `shapePaths[index]`, and sets
 * `edgeMatrices[index]` to rotate by 90*(index+1) degrees and move to a corner of the bounds. It
 * also sets `cornerMatrices[index]` at that corner's mapped end point. The second loop joins each
 * corner's start point with a line, appends the corner and then the edge that runs to the next
 * corner, and adds clipped edges to the result by union. All scratch paths, matrices and arrays
 * are instance fields overwritten on each call, so one instance must not build two paths at once.
 */
package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

public class ShapePathBuilder {

  /**
   * Index order: 0 top-right, 1 bottom-right, 2 bottom-left, 3 top-left.
   */
  public final ShapePath[] shapePaths = new ShapePath[4];
  /**
   * `edgeMatrices[i]` places corner path i; `cornerMatrices[i]` places the edge that follows that
   * corner.
   */
  public final Matrix[] edgeMatrices = new Matrix[4];
  public final Matrix[] cornerMatrices = new Matrix[4];

  public final PointF tempPoint = new PointF();
  public final Path edgePath = new Path();
  public final Path rectPath = new Path();
  public final ShapePath tempShapePath = new ShapePath();
  public final float[] tempPoints = new float[2];
  public final float[] tempPoints2 = new float[2];
  public final Path cornerPath = new Path();
  public final Path boundsPath = new Path();
  /**
   * When true, an edge that overlaps a corner is built in `edgePath` and joined by union, not
   * appended straight to the outline.
   */
  public boolean interiorClipEnabled = true;

  public ShapePathBuilder() {
    for (int i = 0; i < 4; i++) {
      shapePaths[i] = new ShapePath();
      edgeMatrices[i] = new Matrix();
      cornerMatrices[i] = new Matrix();
    }
  }

  /**
   * Maps corner `corner` into `boundsPath` and replaces `clipInteriorPath` with its intersection
   * with that corner, so the argument is changed in place. Returns true when the bounds of the
   * intersection are not empty.
   */
  public final boolean hasCornerIntersection(Path clipInteriorPath, int corner) {
    boundsPath.reset();
    shapePaths[corner].applyToPath(edgeMatrices[corner], boundsPath);
    RectF bounds = new RectF();
    clipInteriorPath.computeBounds(bounds, /* exact= */ true);
    boundsPath.computeBounds(bounds, /* exact= */ true);
    clipInteriorPath.op(boundsPath, Path.Op.INTERSECT);
    clipInteriorPath.computeBounds(bounds, /* exact= */ true);
    return !bounds.isEmpty() || bounds.width() > 1 && bounds.height() > 1;
  }

  /**
   * Marker type with no methods; `buildPath` casts any non-null callback to
   * `ShapeBackgroundDrawable.ShapeCallbackImpl`.
   */
  public interface ShapeCallback {}
  /**
   * The shared instance is created on first use of the holder class, by JVM class initialization.
   */
  public static class InstanceHolder {
    public static final ShapePathBuilder instance = new ShapePathBuilder();
  }
  public void buildPath(
      ShapeAppearanceModel modelToDraw,
      float interpolation,
      RectF bounds,
      ShapeCallback callback,
      Path path) {

    // `rewind` clears the paths but keeps their storage for reuse.
    path.rewind();
    edgePath.rewind();
    rectPath.rewind();
    // The bounds rectangle, later subtracted from an edge path when clipping applies.
    rectPath.addRect(bounds, Path.Direction.CW);

    for (int index = 0; index < 4; ++index) {

      // Index 0 picks top-right, 1 bottom-right, 2 bottom-left and 3 top-left.
      CornerSize cornerSize = index != 1
              ? (index != 2
                      ? (index != 3 ? modelToDraw.topRightCornerSize : modelToDraw.topLeftCornerSize)
                      : modelToDraw.bottomLeftCornerSize) : modelToDraw.bottomRightCornerSize;
      CornerTreatment corner = index != 1
              ? (index != 2
                      ? (index != 3 ? modelToDraw.topRightCorner : modelToDraw.topLeftCorner)
                      : modelToDraw.bottomLeftCorner) : modelToDraw.bottomRightCorner;
      ShapePath shapePath = shapePaths[index];
      corner.getCornerPath(
              shapePath, 90.0F, interpolation, cornerSize.getCornerSize(bounds));
      // 90, 180, 270 and 360 degrees for indices 0 to 3.
      float rotation = (float) (90 * (index + 1));

      edgeMatrices[index].reset();
      float possibleOffsets;
      // Anchor points: index 0 (right, top), 1 (right, bottom), 2 (left, bottom), 3 (left, top).
      if (index != 1) {
        if (index != 2) {
          if (index != 3) {
            possibleOffsets = bounds.right;
          } else {
            possibleOffsets = bounds.left;
          }

          tempPoint.set(possibleOffsets, bounds.top);
        } else {
          possibleOffsets = bounds.left;
          tempPoint.set(possibleOffsets, bounds.bottom);
        }
      } else {
        possibleOffsets = bounds.right;
        tempPoint.set(possibleOffsets, bounds.bottom);
      }

      edgeMatrices[index].setTranslate((float) tempPoint.x, (float) tempPoint.y);
      // Pre-rotation makes points rotate about the origin first and then move to the anchor.
      edgeMatrices[index].preRotate(rotation);
      tempPoints[0] = shapePaths[index].endX;
      tempPoints[1] = shapePaths[index].endY;
      // The corner's end point is mapped into place, and the following edge's matrix starts there
      // with the same rotation, so the edge continues from where the corner ends.
      edgeMatrices[index].mapPoints(tempPoints);
      cornerMatrices[index].reset();
      cornerMatrices[index].setTranslate(tempPoints[0], tempPoints[1]);
      cornerMatrices[index].preRotate(rotation);
    }

    for (int index = 0; index < 4; ++index) {
      tempPoints[0] = shapePaths[index].startX;
      tempPoints[1] = shapePaths[index].startY;
      edgeMatrices[index].mapPoints(tempPoints);
      // Only the first corner starts a new contour; each later start is joined to the previous
      // edge's end by a line.
      if (index == 0) {
        path.moveTo(tempPoints[0], tempPoints[1]);
      } else {
        path.lineTo(tempPoints[0], tempPoints[1]);
      }

      shapePaths[index].applyToPath(edgeMatrices[index], path);
      // Clears pending flag `index` (flags 4 to 7 are for edges) and stores a snapshot built from
      // copies of the operation list and matrix, so reusing `shapePaths` on a later call does not
      // change stored snapshots.
      if(callback != null){
        ShapePath shapePath = shapePaths[index];
        Matrix matrix = edgeMatrices[index];
        ShapeBackgroundDrawable.ShapeCallbackImpl shapeCallback = (ShapeBackgroundDrawable.ShapeCallbackImpl)callback;
        shapeCallback.outer.pendingFlags.set(index, false);
        ShapePath.Snapshot[] snapshots = shapeCallback.outer.edgeSnapshots;
        shapePath.completeArc(shapePath.containsIncompleteArc);
        snapshots[index] = new SnapshotImpl(shapePath, new ArrayList<>(shapePath.operations), new Matrix(matrix));
      }
      // Wraps so that corner 3's edge runs to corner 0.
      int nextIndex = (index + 1) % 4;
      tempPoints[0] = shapePaths[index].endX;
      tempPoints[1] = shapePaths[index].endY;
      edgeMatrices[index].mapPoints(tempPoints);

      tempPoints2[0] = shapePaths[nextIndex].startX;
      tempPoints2[1] = shapePaths[nextIndex].startY;
      edgeMatrices[nextIndex].mapPoints(tempPoints2);
      float dist = (float)Math.hypot((double)(tempPoints[0] - tempPoints2[0]), (double)(tempPoints[1] - tempPoints2[1]));
      // The gap between this corner's end and the next corner's start, less 0.001 and never
      // negative. Example: ends at (100,10) and (100,40) give 30, so the length is 29.999.
      float edgeIntersectionCheckEdgeLength = Math.max((float)dist - 0.001F, 0.0F);

      tempPoints[0] = shapePaths[index].endX;
      tempPoints[1] = shapePaths[index].endY;

      edgeMatrices[index].mapPoints(tempPoints);
      // Indices 0 and 2 use the vertical distance to the bounds' centre, and 1 and 3 the
      // horizontal one. Example: centre y 25 and end y 10 give 15.
      float interpolatedCornerInteriorAngle = index != 1 && index != 3
              ? Math.abs(bounds.centerY() - tempPoints[1])
              : Math.abs(bounds.centerX() - tempPoints[0]);
      // One scratch path is reused for each edge, so it is reset before the edge treatment writes
      // into it.
      tempShapePath.reset(0.0F, 0.0F, 270.0F, 0.0F);
      (index != 1
              ? (index != 2
                      ? (index != 3 ? modelToDraw.rightEdge : modelToDraw.topEdge)
                      : modelToDraw.leftEdge) : modelToDraw.bottomEdge)
              .getEdgePath(
                      edgeIntersectionCheckEdgeLength, interpolatedCornerInteriorAngle, interpolation, tempShapePath);

      cornerPath.reset();
      tempShapePath.applyToPath(cornerMatrices[index], cornerPath);
      ShapePath clippedShapePath;
      Matrix destination;
      Path targetPath;
      // If clipping is on and the edge crosses this corner or the next, it is started as a
      // separate contour in `edgePath`; otherwise it is appended straight to `path`, continuing
      // from the corner.
      if (interiorClipEnabled
              && (hasCornerIntersection(cornerPath, index) || hasCornerIntersection(cornerPath, nextIndex))) {
        cornerPath.op(cornerPath, rectPath, Path.Op.DIFFERENCE);

        tempPoints[0] = tempShapePath.startX;
        tempPoints[1] = tempShapePath.startY;

        cornerMatrices[index].mapPoints(tempPoints);
        edgePath.moveTo(tempPoints[0], tempPoints[1]);

        clippedShapePath = tempShapePath;
        destination = cornerMatrices[index];
        targetPath = edgePath;
      } else {
        clippedShapePath = tempShapePath;
        destination = cornerMatrices[index];
        targetPath = path;
      }

      clippedShapePath.applyToPath(destination, targetPath);
      if(callback != null) {
        ShapePath clipShapePath = tempShapePath;
        Matrix matrix = cornerMatrices[index];
        ShapeBackgroundDrawable.ShapeCallbackImpl shapeCallback = (ShapeBackgroundDrawable.ShapeCallbackImpl)callback;
        // Edge flags sit at offsets 4 to 7 after the four corner flags; the snapshot again holds
        // copies, because `tempShapePath` is reset for the next edge.
        shapeCallback.outer.pendingFlags.set(index + 4, false);
        ShapePath.Snapshot[] snapshots = shapeCallback.outer.cornerSnapshots;
        clipShapePath.completeArc(clipShapePath.containsIncompleteArc);
        snapshots[index] = new SnapshotImpl(clipShapePath, new ArrayList<>(
                clipShapePath.operations), new Matrix(matrix));

      }
    }
    // Both paths are closed, and the separate edges are merged into the outline only if any were
    // routed there.
    path.close();
    edgePath.close();
    if (!edgePath.isEmpty()) {
      path.op(edgePath, Path.Op.UNION);
    }
  }
}
