/*
 * Hosts one SurfaceView and lays it out to fill this view at the camera preview's aspect ratio,
 * cropping the overflow equally on both sides. Starting the camera needs two flags:
 * startRequested, which the caller sets, and surfaceReady, which the surface callback sets.
 * startCameraSource is tried both when the surface is created and on every layout, so whichever
 * event comes last does the start. After a start it passes the preview size, oriented to the
 * current screen orientation, to the overlay and clears startRequested so that later layouts do
 * not start the camera again.
 */
package com.norrara.translate.language.translator.voicetranslator.ocr;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import camera.CameraSource;

import com.google.android.gms.common.images.Size;

import java.io.IOException;

public class CameraSourcePreview extends ViewGroup {
    public Context context;
    public SurfaceView surfaceView;
    /**
     * A start is tried only while this is true, and cameraSource must be set whenever it is; a
     * start that throws nothing resets it to false.
     */
    public boolean startRequested;
    /**
     * True between surface creation and destruction; the camera cannot start into the holder
     * outside that window.
     */
    public boolean surfaceReady;

    public CameraSource cameraSource;

    public GraphicOverlay graphicOverlay;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        startRequested = false;
        surfaceReady = false;

        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceCallback());
        addView(surfaceView);
    }

    /**
     * Creation marks the surface ready and tries a start at once; destruction only clears the flag
     * and does nothing to the camera.
     */
    public class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            surfaceReady = true;
            try {
                startCameraSource();
            } catch (SecurityException se) {
                Log.e("CameraSourcePreview", "Do not have permission to start the camera", se);
            } catch (IOException e) {
                Log.e("CameraSourcePreview", "Could not start camera source.", e);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            surfaceReady = false;
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }
    }

    /**
     * Does nothing unless both flags are set. IOException and SecurityException are rethrown for
     * the caller to log, and every other exception is swallowed with startRequested left true.
     */
    public final void startCameraSource() throws IOException {
        try {
            if (startRequested && surfaceReady) {
                cameraSource.start(surfaceView.getHolder());
                if (graphicOverlay != null) {
                    Size size = cameraSource.previewSize;
                    // The overlay gets the short side as width in portrait: a 640x480 preview
                    // gives setCameraInfo(480, 640) in portrait and (640, 480) in landscape.
                    int min = Math.min(size.getWidth(), size.getHeight());
                    int max = Math.max(size.getWidth(), size.getHeight());
                    if (isPortraitMode()) {
                        graphicOverlay.setCameraInfo(min, max, cameraSource.facing);
                    } else {
                        graphicOverlay.setCameraInfo(max, min, cameraSource.facing);
                    }
                    graphicOverlay.clear();
                }
                startRequested = false;
            }
        } catch (IOException | SecurityException e) {
            // A failed start goes to the caller, which logs it or releases the source
            throw e;
        } catch (Exception e) {
            // Other start failures are silently ignored
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Until the source reports a preview size, a 320x240 ratio is assumed.
        int previewWidth = 320;
        int previewHeight = 240;
        if (cameraSource != null) {
            Size size = cameraSource.previewSize;
            if (size != null) {
                previewWidth = size.getWidth();
                previewHeight = size.getHeight();
            }
        }

        // Swap width and height sizes when in portrait
        if (isPortraitMode()) {
            int tmp = previewWidth;
            //noinspection SuspiciousNameCombination
            previewWidth = previewHeight;
            previewHeight = tmp;
        }

        final int viewWidth = right - left;
        final int viewHeight = bottom - top;

        int childWidth;
        int childHeight;
        int childXOffset = 0;
        int childYOffset = 0;
        float widthRatio = (float) viewWidth / (float) previewWidth;
        float heightRatio = (float) viewHeight / (float) previewHeight;

         // The child is scaled by the larger ratio so it covers the whole view, then shifted by
         // half the excess. For a 1080x1920 portrait view and a 640x480 preview swapped to
         // 480x640: widthRatio 2.25, heightRatio 3.0, so childWidth 1440, childHeight 1920,
         // childXOffset 180, and the child spans -180 to 1260.
         if (widthRatio > heightRatio) {
            childWidth = viewWidth;
            childHeight = (int) ((float) previewHeight * widthRatio);
            childYOffset = (childHeight - viewHeight) / 2;
        } else {
            childWidth = (int) ((float) previewWidth * heightRatio);
            childHeight = viewHeight;
            childXOffset = (childWidth - viewWidth) / 2;
        }

        for (int i = 0; i < getChildCount(); ++i) {

            getChildAt(i).layout(
                    -1 * childXOffset, -1 * childYOffset,
                    childWidth - childXOffset, childHeight - childYOffset);
        }

        // Layout also retries the start, since the surface or a new size may only now be ready.
        try {
            startCameraSource();
        } catch (SecurityException se) {
            Log.e("CameraSourcePreview", "Do not have permission to start the camera", se);
        } catch (IOException e) {
            Log.e("CameraSourcePreview", "Could not start camera source.", e);
        }
    }

    /**
     * Any orientation other than landscape or portrait, such as undefined, counts as landscape.
     */
    public final boolean isPortraitMode() {
        int orientation = context.getResources().getConfiguration().orientation;

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return false;
        }
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            return true;
        }

        Log.d("CameraSourcePreview", "isPortraitMode returning false by default");
        return false;
    }
}
