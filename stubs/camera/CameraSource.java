package camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.google.android.gms.common.images.Size;
import com.google.android.gms.vision.Detector;

import java.io.IOException;

/**
 * Stand-in for Play services Vision's CameraSource (a device; Vision is not served by any
 * registry): it keeps the settings it is given and opens no camera, so no frame reaches the
 * detector unless something hands it one.
 */
public class CameraSource {
    public Context context;
    public int facing;
    public int requestedWidth;
    public int requestedHeight;
    public float requestedFps;
    public String flashMode;
    public String focusMode;
    public final Object lock = new Object();
    public Camera camera;
    public Size previewSize;
    public ProcessorBinder processorBinder;

    public CameraSource(Context context) {
        this.context = context;
    }

    /** The preview takes the requested size, as there is no camera to offer others. */
    public CameraSource start(SurfaceHolder holder) throws IOException {
        synchronized (lock) {
            previewSize = new Size(requestedWidth, requestedHeight);
            return this;
        }
    }

    public void stop() {
        synchronized (lock) {
            if (camera != null) {
                camera.release();
                camera = null;
            }
        }
    }

    /** Ties the detector to this source; release lets the detector go. */
    public class ProcessorBinder {
        private final Detector<?> detector;

        public ProcessorBinder(Detector<?> detector) {
            this.detector = detector;
        }

        public void release() {
            detector.release();
        }
    }
}
