/*
 * A view that draws a set of graphics over the camera preview, mapping them from preview
 * coordinates to view coordinates. The lock guards the graphics set and the preview dimensions,
 * since detections may arrive off the UI thread. Each mutator changes state under the lock, then
 * calls postInvalidate so that onDraw runs on the UI thread. onDraw recomputes the scale factors
 * from the canvas size before drawing, and Graphic.translateX and translateY read those factors
 * during the draw.
 */
package com.norrara.translate.language.translator.voicetranslator.ocr;

import android.content.Context;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class GraphicOverlay<T extends GraphicOverlay.Graphic> extends View {
    public final Object lock = new Object();
    public int previewWidth;
    /**
     * Stays 1.0 until onDraw sees nonzero preview dimensions; hit tests use the value from the
     * last draw.
     */
    public float widthScale = 1.0f;
    public int previewHeight;
    public float heightScale = 1.0f;

    /**
     * A front-facing value makes translateX mirror horizontally.
     */
    public int facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    public Set<T> graphics = new HashSet<>();

    public static abstract class Graphic {
        public GraphicOverlay overlay;

        public Graphic(GraphicOverlay overlay) {
            this.overlay = overlay;
        }

        public abstract void draw(Canvas canvas);

        public abstract boolean contains(float x, float y);

        /**
         * With a view width of 1080, widthScale 2.25 and x 100, a back camera gives 225 and a
         * front camera gives 1080 - 225 = 855.
         */
        public float translateX(float x) {
            if (this.overlay.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return this.overlay.getWidth() - (x * this.overlay.widthScale);
            } else {
                return x * this.overlay.widthScale;
            }
        }

        public float translateY(float y) {
            return y * this.overlay.heightScale;
        }
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clear() {
        synchronized (lock) {
            graphics.clear();
        }

        postInvalidate();
    }

    public void setCameraInfo(int previewWidth, int previewHeight, int facing) {
        synchronized (lock) {
            this.previewWidth = previewWidth;
            this.previewHeight = previewHeight;
            this.facing = facing;
        }
        postInvalidate();
    }

    public void add(T graphic) {
        synchronized (lock) {
            graphics.add(graphic);
        }
        postInvalidate();
    }

    /** The graphic under a point given in screen coordinates (a touch's raw x and y), or null. */
    public T getGraphicAtLocation(float rawX, float rawY) {
        // The view's screen position turns raw touch coordinates into view coordinates: a view at
        // screen (0, 200) and a touch at (300, 500) test the point (300, 300).
        int[] location = new int[2];
        getLocationOnScreen(location);
        synchronized (lock) {
            for (T graphic : graphics) {
                if (graphic.contains(rawX - location[0], rawY - location[1])) {
                    return graphic;
                }
            }
        }
        return null;
    }

    /**
     * Returns the same set instance that clear and add change under lock.
     */
    public Set<T> getGraphics() {
        return graphics;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        synchronized (lock) {
            // While either dimension is zero, the previous scales are kept and graphics are still
            // drawn.
            if ((previewWidth != 0) && (previewHeight != 0)) {
                widthScale = canvas.getWidth() / (float) previewWidth;
                heightScale = canvas.getHeight() / (float) previewHeight;
            }

            for (Graphic graphic : graphics) {
                graphic.draw(canvas);
            }
        }
    }
}
