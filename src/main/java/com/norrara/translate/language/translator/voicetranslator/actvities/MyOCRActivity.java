/*
 * Runs a live camera text-recognition screen. startCamera builds a TextRecognizer whose processor,
 * a TextGraphicFactory, feeds recognized blocks into the GraphicOverlay, and sets up a
 * CameraSource that startCameraSource, called from onResume, hands to the CameraSourcePreview. A
 * tap returns the block under the finger, a pinch changes camera zoom, and selectAll joins all
 * blocks; each of these, like a picked gallery image or a captured photo, ends the screen with a
 * result intent. The camera is set up only while CAMERA permission is held; otherwise a custom
 * dialog is shown. onPause stops the source, and onDestroy stops it and releases the detector
 * binding.
 */
package com.norrara.translate.language.translator.voicetranslator.actvities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;
import com.norrara.translate.language.translator.voicetranslator.R;
import com.norrara.translate.language.translator.voicetranslator.ocr.CameraSourcePreview;
import com.norrara.translate.language.translator.voicetranslator.ocr.GraphicOverlay;
import com.norrara.translate.language.translator.voicetranslator.ocr.TextGraphic;
import com.norrara.translate.language.translator.voicetranslator.ocr.TextGraphicFactory;

import ads.AdCompletionListener;
import ads.InterstitialAdManager;
import ads.NativeAdLoader;
import camera.CameraSource;
import app.injection.HiltOcrActivity;
import app.injection.OcrClickListener;
import app.translate.AndroidUtils;
import app.translate.AppPreferences;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;

/**
 * Live OCR screen, or a launcher for the gallery or camera, chosen by the "hintForOperation"
 * extra. Every path returns with result code 0 (RESULT_CANCELED), and the "String" extra carries
 * the text or an image URI. A "code" extra of 110, 111 or 112 marks select-all, picked image or
 * captured photo; a tapped block carries 110 too.
 */
public class MyOCRActivity extends HiltOcrActivity implements View.OnClickListener {

    public GestureDetector gestureDetector;
    public ScaleGestureDetector scaleDetector;
    public CameraSourcePreview preview;
    public GraphicOverlay<TextGraphic> graphicOverlay;
    /**
     * 1 (gallery pick), 3 (photo capture) or 0 (live preview), set in onCreate and read by the
     * resultLauncher callback to pick which result to send.
     */
    public int operationMode;
    /**
     * Null until startCamera runs with permission, and set back to null when startCameraSource
     * fails, so later resumes skip starting it.
     */
    public CameraSource cameraSource;
    /**
     * The capture target passed to the camera app as EXTRA_OUTPUT; the callback returns this URI
     * rather than anything in the returned data.
     */
    public Uri photoUri;
    @Inject
    public AppPreferences appPreferences;

    /**
     * Rebuilt on every showPermissionDialog call; only the latest dialog is kept here.
     */
    public AlertDialog permissionDialog;
    /**
     * Inflated once and reused by each later dialog.
     */
    public View dialogView;

    /**
     * Only builds the recognizer and the camera source and stores it in the field. The camera is
     * opened later by startCameraSource, so a source built here starts running on the next
     * onResume.
     */
    @SuppressLint("InlinedApi")
    public final void startCamera(boolean autofocus, boolean useFlash) {
        Context context = getApplicationContext();

        TextRecognizer textRecognizer = new TextRecognizer.Builder(context).build();
        TextGraphicFactory textGraphicFactory = new TextGraphicFactory(graphicOverlay);
        textRecognizer.setProcessor(textGraphicFactory);

        // When the recognizer is not yet operational, setup still goes on. The only extra step is
        // a storage check and a toast.
        boolean isAvailable = textRecognizer.isOperational();
        if (!isAvailable) {
            Log.w("TAG", "Detector dependencies are not yet available.");
            IntentFilter lowStorageFilter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
            // registerReceiver with a null receiver registers nothing and returns the current
            // sticky broadcast, so a non-null result means the device-storage-low broadcast is
            // still in effect.
            boolean lowStorage = registerReceiver(null, lowStorageFilter) != null;
            if (lowStorage) {
                AndroidUtils.showToast(this, "Low storage");
            }
        }
        Context appContext = getApplicationContext();
        CameraSource cameraSource = new CameraSource(null);
        if (appContext == null) {
            throw new IllegalArgumentException("No context supplied.");
        } else {
            cameraSource.context = appContext;
            // 0 is the back-facing camera in the android.hardware.Camera facing constants.
            cameraSource.facing = 0;
            // 1280 by 1024 at 2 frames per second are requested values; what the camera finally
            // uses is settled inside CameraSource.
            cameraSource.requestedWidth = 1280;
            cameraSource.requestedHeight = 1024;
            cameraSource.requestedFps = 2.0F;
            String focusMode = null;
            // "torch" and "continuous-picture" are the string values of the Camera.Parameters
            // constants for torch flash and continuous picture focus.
            String flashMode = useFlash ? "torch" : null;
            if (autofocus) {
                focusMode = "continuous-picture";
            }

            cameraSource.flashMode = flashMode;
            cameraSource.focusMode = focusMode;
            // Inner-class instance bound to this source, so frames from this camera reach the
            // recognizer and then the overlay.
            cameraSource.processorBinder = cameraSource.new ProcessorBinder(textRecognizer);
            this.cameraSource = cameraSource;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ocractivity);
        TextView myToolbarText = findViewById(R.id.toolbar_txt_id);
        findViewById(R.id.icon_back_press_id).setOnClickListener(this);

        // The preference flag decides whether a native ad is loaded into the container. Otherwise
        // the container is hidden only when isNativeAdDisappear is true, and stays as laid out if
        // not.
        boolean isConversationNative = AppPreferences.sharedPreferences.getBoolean("getIsNativeAdShowMultiOcr11", false);

        if (isConversationNative) {
            new NativeAdLoader().loadNativeAd(this, findViewById(R.id.native_ad_container_id));
        } else {
            boolean isNativeAdDisappear = appPreferences.isNativeAdDisappear();
            if (isNativeAdDisappear) {
                findViewById(R.id.native_ad_container_id).setVisibility(View.GONE);
            }
        }
        preview = findViewById(R.id.preview);
        graphicOverlay = findViewById(R.id.graphicOverlay);
        boolean autoFocus = getIntent().getBooleanExtra("AutoFocus", false);
        boolean useFlash = getIntent().getBooleanExtra("UseFlash", false);
        // Without the permission no camera source is built, so onResume finds cameraSource null
        // and starts nothing.
        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (cameraPermission == PackageManager.PERMISSION_GRANTED) {
            startCamera(autoFocus, useFlash);
        } else {
            showPermissionDialog();
        }

        gestureDetector = new GestureDetector(this, new TapListener());
        scaleDetector = new ScaleGestureDetector(this, new ZoomListener());
        // 1 picks from the gallery and 3 captures a photo. Any other value leaves operationMode at
        // 0; the result callback then ignores results and the screen stays a live preview. A
        // recreated activity (saved state) keeps the mode but launches nothing again: the picker
        // or camera opened before is still there, and its result comes back to this one.
        int operation = getIntent().getIntExtra("hintForOperation", 0);
        switch (operation) {
            case 1:
                this.operationMode = 1;
                try {
                    // Any failure is swallowed, for example when no app handles ACTION_PICK. The
                    // screen then stays as a live preview with operationMode 1.
                    Intent pickImageIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    if (savedInstanceState == null) resultLauncher.launch(pickImageIntent);
                } catch (Exception ignored) {

                }
                break;
            case 3:
                this.operationMode = 3;
                try {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // A fixed file name, so each capture writes over the same file in the Images
                    // directory.
                    Uri photoUri = createPhotoUri("abc.jpg");
                    this.photoUri = photoUri;
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    // When no camera app resolves the intent nothing is launched and the screen
                    // stays on the live preview.
                    if (savedInstanceState == null && intent.resolveActivity(getPackageManager()) != null) {
                        resultLauncher.launch(intent);
                    }
                } catch (Exception ignored) {

                }

                break;
        }
    }

    /**
     * Registered in a field initializer, so it exists before onCreate. That is also before the
     * activity is started, when registerForActivityResult must be called.
     */
    public ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    Uri uri;

                    // A cancelled pick leaves the screen open as a live preview, since nothing is
                    // finished.
                    if (operationMode == 1) {
                        if (result.getResultCode() == RESULT_OK) {
                            // The content URI of the chosen image, returned as a string under code
                            // 111.
                            uri = result.getData().getData();

                            Intent intent = new Intent();
                            intent.putExtra("code", 111);
                            intent.putExtra("String", uri.toString());
                            setResult(RESULT_CANCELED, intent);
                            finish();
                        }

                    } else if (operationMode == 3) {
                        if (result.getResultCode() == RESULT_OK) {
                            // onCreate rebuilds photoUri even after recreation, so here it is
                            // normally set and points at the same file the camera app wrote.
                            if (photoUri != null)
                                uri = photoUri;
                            else return;

                            Intent intent = new Intent();
                            intent.putExtra("code", 112);
                            intent.putExtra("String", uri.toString());
                            setResult(RESULT_CANCELED, intent);
                            finish();
                        }

                    }


                }
            });


    /**
     * Uses raw screen coordinates to find the graphic under the tap; a block with a value ends the
     * screen, and other taps are only logged.
     */
    public class TapListener extends GestureDetector.SimpleOnGestureListener {
        public TapListener() {
        }


        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            MyOCRActivity activity = MyOCRActivity.this;
            float rawX = e.getRawX();
            float rawY = e.getRawY();
            TextGraphic tappedGraphic = graphicOverlay.getGraphicAtLocation(rawX, rawY);
            TextBlock text = null;

            String data = "text data is null";
            if (tappedGraphic != null) {
                text = tappedGraphic.text;
                if (text != null && text.getValue() != null) {


                    Intent intent = new Intent();
                    intent.putExtra("code", 110);
                    intent.putExtra("String", text.getValue());
                    activity.setResult(RESULT_CANCELED, intent);
                    activity.finish();
                } else {
                    Log.d("TAG", data);
                }
                }
                 else {
                    data = "no text detected";
                    Log.d("TAG", data);
                }

            // Returns true when a block was found, even one with a null value. Otherwise it defers
            // to the default listener, which returns false.
            return text != null ? true : super.onSingleTapConfirmed(e);
        }
    }

    public class ZoomListener implements ScaleGestureDetector.OnScaleGestureListener {
        public ZoomListener() {
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Returning true lets the detector go on tracking this pinch.
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Returning false keeps the detector from resetting its baseline, so getScaleFactor in
            // onScaleEnd spans the whole pinch.
            return false;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            CameraSource source = cameraSource;
            float scale = detector.getScaleFactor();
            try {
                // No camera source exists when permission was never granted or startup failed:
                // the NullPointerException is caught below and the pinch is ignored.
                Objects.requireNonNull(source);
                // The same lock guards the stop and release steps in startCameraSource and
                // onDestroy, so zoom changes do not run during teardown.
                synchronized (source.lock) {
                    Camera camera = source.camera;
                    if (camera != null) {
                        String message;
                        Camera.Parameters parameters = source.camera.getParameters();
                        if (!parameters.isZoomSupported()) {

                            message = "Zoom is not supported on this device";
                            Log.w("OpenCameraSource", message);
                        } else {
                            int maxZoom = parameters.getMaxZoom();
                            // Zoom is shifted to 1-based here and back to 0-based by the minus one
                            // below. Example: maxZoom 30 and zoom 5 give currentZoom 6.
                            int currentZoom = parameters.getZoom() + 1;

                            // Zooming in steps by a tenth of the maximum zoom (integer division)
                            if (scale > 1.0F) {
                                // With maxZoom 30, a pinch of 1.5 gives 1.5 * 3 + 6 = 10.5, which
                                // rounds to 11, giving index 10. When maxZoom is below 10 the step
                                // is 0 and the index equals the current zoom.
                                float newZoom = scale * (maxZoom / 10) + currentZoom;


                                int zoomIndex = Math.round(newZoom) - 1;
                                if (zoomIndex < 0) {
                                    zoomIndex = 0;
                                } else if (zoomIndex > maxZoom) {
                                    zoomIndex = maxZoom;
                                }

                                parameters.setZoom(zoomIndex);
                            } else {
                                // Zooming out scales the current level. A pinch of 0.5 on
                                // currentZoom 6 gives 3, so index 2; the clamp keeps the result
                                // within 0 to maxZoom.
                                float newZoom = scale * currentZoom;

                                int zoomIndex = Math.round(newZoom) - 1;
                                if (zoomIndex < 0) {
                                    zoomIndex = 0;
                                } else if (zoomIndex > maxZoom) {
                                    zoomIndex = maxZoom;
                                }

                                parameters.setZoom(zoomIndex);
                            }

                            // Changes take effect only once the parameters are written back; any
                            // runtime failure here is swallowed by the catch.
                            source.camera.setParameters(parameters);
                        }
                    }
                }
            } catch (Exception ignored) {

            }


        }
    }

    /**
     * The yes and no buttons get OcrClickListener instances told apart only by index 0 and 1.
     */
    public final void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (dialogView == null) {
            dialogView =
                    LayoutInflater.from(this)
                            .inflate(R.layout.grant_permission_dialog, null);
        }
        // A view can have only one parent, so the reused view is detached from the previous dialog
        // before setView; without this, adding it again would throw.
        if (dialogView.getParent() != null) {
            ((ViewGroup) dialogView.getParent()).removeAllViews();
        }

        TextView yesButton = dialogView.findViewById(R.id.yes_clear_id);
        TextView noButton = dialogView.findViewById(R.id.no_btn_id);
        builder.setView(dialogView);

        permissionDialog = builder.create();
        yesButton.setOnClickListener(new OcrClickListener(this, 0));
        noButton.setOnClickListener(new OcrClickListener(this, 1));

        // Back dismisses the dialog, but a touch outside it does not.
        permissionDialog.setCancelable(true);
        permissionDialog.setCanceledOnTouchOutside(false);
        Window window = permissionDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        permissionDialog.show();
    }

    /**
     * The file lies in app-internal storage. The FileProvider authority must match a declared
     * provider covering this path; otherwise getUriForFile throws, which onCreate's catch absorbs.
     */
    public final Uri createPhotoUri(String fileName) {
        File imagesDir = new File(getFilesDir(), "Images");
        if (!imagesDir.exists()) {
            imagesDir.mkdirs();
        }
        File file = new File(imagesDir, fileName);
        return FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
    }

    public final void startCameraSource() {
        int availability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getApplicationContext());
        // After showing the error dialog the method still goes on to start the camera.
        if (availability != ConnectionResult.SUCCESS) {
            // 9001 is the request code of the Play services error dialog
            Dialog errorDialog = GoogleApiAvailability.getInstance().getErrorDialog(this, availability, 9001);
            errorDialog.show();
        }
        if (cameraSource != null) {
            try {
                // The overlay and source are given to the preview before it starts, and the start
                // is flagged as requested.
                preview.graphicOverlay = graphicOverlay;
                preview.cameraSource = cameraSource;
                preview.startRequested = true;
                preview.startCameraSource();
            } catch (IOException e) {
                Log.e("TAG", "Unable to start camera source.", e);
                // On failure the source is stopped and its binder released under the lock. The
                // field is then cleared so later resumes do not retry a broken source.
                CameraSource source = cameraSource;
                synchronized (source.lock) {
                    source.stop();
                    source.processorBinder.release();
                }
                cameraSource = null;
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // 11092 is the camera permission request code
        if (requestCode != 11092) {

            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        // An empty result array means the request was interrupted, so it is handled like a denial
        // and the dialog is shown again.
        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            boolean autoFocus = getIntent().getBooleanExtra("AutoFocus", false);
            boolean useFlash = getIntent().getBooleanExtra("UseFlash", false);
            // The same extras as in onCreate, so a late grant builds an identical source.
            startCamera(autoFocus, useFlash);
        } else {
            showPermissionDialog();
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Runs on every resume, including the first, so the source built in onCreate starts
            // here.
            startCameraSource();
        } catch (Exception ignored) {

        }

    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            if (preview != null) {
                if (preview.cameraSource != null) {
                    // Only stops the camera; the source and its binder are kept so onResume can
                    // start it again.
                    preview.cameraSource.stop();
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (preview != null) {
            if (preview.cameraSource != null) {
                // Release goes through the preview's reference. The activity's cameraSource field
                // still points at the same object afterwards.
                CameraSource source = preview.cameraSource;

                if (source != null) {
                    synchronized (source.lock) {
                        source.stop();
                        source.processorBinder.release();
                    }

                    preview.cameraSource = null;
                }
            }
        }
    }

    /**
     * Called with the clicked view, which it does not read; it returns the text of all blocks on
     * screen at once.
     */
    public void selectAll(View view) {
        TextBlock text;
        Set<TextGraphic> graphicSet;
        graphicSet = graphicOverlay.getGraphics();

        if (graphicSet != null && graphicSet.size() > 0) {
            TextGraphic[] graphicArray = graphicSet.toArray(new TextGraphic[graphicSet.size()]);
            // Sorted by TextGraphic's natural order, so blocks are joined in that order rather
            // than set order.
            Arrays.sort(graphicArray);
            StringBuilder stringBuilder = new StringBuilder();
            for (TextGraphic textGraphic : graphicArray) {
                text = textGraphic.text;
                if (text != null && text.getValue() != null) {
                    // A newline goes in only between appended values. Blocks "Hello" and "World"
                    // give "Hello\nWorld", and null blocks are skipped without leaving a blank
                    // line.
                    if (!(stringBuilder.toString().equals(""))) {
                        stringBuilder.append("\n");
                    }
                    stringBuilder.append(text.getValue());
                } else {
                    Log.d("TAG", "text data is null");
                }
            }
            // When every block is null nothing is sent, and the screen stays open.
            if (stringBuilder.length() != 0) {
                InterstitialAdManager.getInstance().showAd(this, new AdCompletionListener() {
                    @Override
                    public void onComplete(boolean adShown) {
                        // The result is sent whether or not the ad was shown; a shown ad also
                        // resets the user action counter to zero.
                        if (adShown) {
                            appPreferences.setUserActionCounter(0);
                        }

                        Intent intent = new Intent();
                        intent.putExtra("code", 110);
                        intent.putExtra("String", stringBuilder.toString());
                        setResult(RESULT_CANCELED, intent);
                        finish();
                    }
                }, true);
            }
        } else {
            Log.d("TAG", "no text detected");
        }
    }

    @Override
    public void onBackPressed() {
        // The counter goes up on every back press, including the toolbar back icon, which routes
        // through onClick.
        int actionCount = appPreferences.getUserActionCounter();
        // super.onBackPressed() is not called here; the press is counted and then passed to
        // the OnBackPressedDispatcher, whose default closes the screen.
        appPreferences.setUserActionCounter(actionCount + 1);
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.icon_back_press_id) {
            onBackPressed();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Both detectors are called before the results are combined, so each one always sees the
        // full event stream, even when the other consumes it.
        boolean scaleHandled = scaleDetector.onTouchEvent(e);
        boolean tapHandled = gestureDetector.onTouchEvent(e);
        return scaleHandled || tapHandled || super.onTouchEvent(e);
    }
}
