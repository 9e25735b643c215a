/*
 * Drives MyOCRActivity under Robolectric with native graphics: the camera permission dialog, a
 * recognised text block tapped in the overlay, select-all, the gallery-pick mode across
 * recreation, and the back button. Each test builds a fresh activity, through open or an
 * ActivityController, and checks what the activity hands back through its result intent. The
 * AppPreferences statics are cleared first, so each test's preferences are rebuilt against that
 * test's own application.
 */
package com.norrara.translate.language.translator.voicetranslator.actvities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.norrara.translate.language.translator.voicetranslator.R;
import com.norrara.translate.language.translator.voicetranslator.ocr.TextGraphic;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.time.Duration;

import app.translate.AppPreferences;
import camera.CameraSource;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyOCRActivityTest {

    @Before
    public void reset() {
        AppPreferences.instance = null; // the statics outlive each test's application
        AppPreferences.prefs = null;
    }

    /**
     * The grant must come before setup, because setup already runs the activity through onResume.
     * open(false) leaves CAMERA ungranted, which the first test needs in order to reach
     * permissionDialog.
     */
    private MyOCRActivity open(boolean cameraAllowed) {
        if (cameraAllowed) {
            shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA);
        }
        return Robolectric.buildActivity(MyOCRActivity.class).setup().get();
    }

    private String result(MyOCRActivity activity) {
        // getIntExtra falls back to 0 and getStringExtra to null when an extra is absent, so an
        // intent holding neither reads "0 null". The tests expect "110 Hello world".
        return shadowOf(activity).getResultIntent().getIntExtra("code", 0) + " " + shadowOf(activity).getResultIntent().getStringExtra("String");
    }

    @Test
    public void allowAsksForTheCameraAndCancelCloses() {
        MyOCRActivity activity = open(false);
        // If the scale listener's end callback threw here, the test would fail before the dialog
        // is touched.
        activity.new ZoomListener().onScaleEnd(activity.scaleDetector); // a pinch with no camera source
        activity.permissionDialog.findViewById(R.id.yes_clear_id).performClick();
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // A second, fresh activity is opened so the no button is tried on an untouched dialog.
        activity = open(false);
        activity.permissionDialog.findViewById(R.id.no_btn_id).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTappedBlockOrSelectAllReturnsTheText() throws Exception {
        MyOCRActivity activity = open(true);
        // The preview's surface appears, as on a device: the camera source starts on it.
        for (SurfaceHolder.Callback callback : shadowOf(activity.preview.surfaceView).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(activity.preview.surfaceView.getHolder());
        }
        // A width of 1280 shows the camera source has started and picked a preview size before any
        // frame is fed.
        assertEquals(1280, activity.preview.cameraSource.previewSize.getWidth());
        // A 900 by 200 white bitmap with 72-pixel text at x 60, baseline 130, gives the recogniser
        // one clear line to read.
        Bitmap frame = Bitmap.createBitmap(900, 200, Bitmap.Config.ARGB_8888);
        new Canvas(frame).drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(72);
        new Canvas(frame).drawText("Hello world", 60, 130, paint);
        // The camera stand-in feeds nothing: hand the live detector one frame, as a camera would.
        Field detector = CameraSource.ProcessorBinder.class.getDeclaredField("detector");
        // The field is private to ProcessorBinder, so it is read by reflection to reach the
        // detector the activity registered.
        detector.setAccessible(true);
        ((Detector<?>) detector.get(activity.cameraSource.processorBinder)).receiveFrame(new Frame.Builder().setBitmap(frame).build());

        // The overlay is read straight after receiveFrame, with no looper idle in between.
        // iterator().next() throws on an empty set, so the test fails here if no block was drawn.
        TextGraphic block = activity.graphicOverlay.getGraphics().iterator().next();
        RectF box = new RectF(block.text.getBoundingBox());
        int[] at = new int[2];
        activity.graphicOverlay.getLocationOnScreen(at);
        // The block's centre is mapped from image to overlay coordinates with translateX and
        // translateY, then offset by the overlay's screen position so the tap lands on the block.
        float x = at[0] + block.translateX(box.centerX()), y = at[1] + block.translateY(box.centerY());
        long now = SystemClock.uptimeMillis();
        activity.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A second of main-looper time lets any delayed work from the tap run before the result is
        // read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("110 Hello world", result(activity));

        // Passing null shows selectAll works without a clicked view. With one block, it must give
        // the same code 110 and text as the tap.
        activity.selectAll(null);
        assertEquals("110 Hello world", result(activity));
    }

    @Test
    public void aRecreatedGalleryPickerLaunchesNothingAgain() {
        ActivityController<MyOCRActivity> controller = Robolectric.buildActivity(MyOCRActivity.class,
                new Intent().putExtra("hintForOperation", 1)).setup();
        // With hintForOperation 1, the gallery picker is started on the first creation.
        assertEquals(Intent.ACTION_PICK, shadowOf(controller.get()).getNextStartedActivity().getAction());
        // recreate destroys and rebuilds the activity as a configuration change would. The new
        // instance must not start a second pick, yet it keeps operationMode 1.
        controller.recreate();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        assertEquals(1, controller.get().operationMode);
    }

    @Test
    public void backCountsAnActionAndCloses() {
        MyOCRActivity activity = open(true);
        // The counter is read before the click, so the check holds whatever value setup stored.
        int actions = activity.appPreferences.getUserActionCounter();
        activity.findViewById(R.id.icon_back_press_id).performClick();
        assertEquals(actions + 1, activity.appPreferences.getUserActionCounter());
        assertTrue(activity.isFinishing());
    }
}
