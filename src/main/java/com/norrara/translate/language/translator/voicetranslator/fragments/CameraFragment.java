/*
 * Shows three translation entry points: live translation, camera text recognition and picking a
 * gallery image. The camera and gallery taps start activities through two launchers registered
 * when the fragment is constructed, and their results go to CameraResultHandler instances tagged 0
 * and 1. The live tap never launches anything here; it hands a handler tagged 2 to the
 * interstitial ad manager.
 */
package com.norrara.translate.language.translator.voicetranslator.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import app.fragment.inject.CameraResultHandler;
import app.fragment.inject.SpinAnimationFragment;
import ads.InterstitialAdManager;

import com.norrara.translate.language.translator.voicetranslator.R;
import com.norrara.translate.language.translator.voicetranslator.actvities.MyOCRActivity;

public final class CameraFragment extends SpinAnimationFragment implements View.OnClickListener {
    public static final int DEFAULT_MODE = 0;
    /**
     * Set just before each launch: 112 for the camera and 1 for the gallery. It is public and
     * nothing in this class reads it.
     */
    public int requestCode;

    // 1) OCR Result
    public final ActivityResultLauncher<Intent> ocrLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new CameraResultHandler(this,0)
    );

    // 2) Image Picker Result
    public final ActivityResultLauncher<Intent> imageLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new CameraResultHandler(this,1)
    );

    /**
     * Only wires the three option layouts to onClick, so each tap is told apart by view id.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.live_translationLayoutId).setOnClickListener(this);
        view.findViewById(R.id.select_image_translationLayoutId).setOnClickListener(this);
        view.findViewById(R.id.camera_translationLayoutId).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId()==R.id.live_translationLayoutId){
            // The handler tagged 2 is passed as the ad manager's completion callback, so whatever
            // the live option does happens once the ad step finishes.
            InterstitialAdManager.getInstance().showAd(activity, new CameraResultHandler(this,2), true);
        }else if (view.getId()==R.id.camera_translationLayoutId){
            requestCode=112;
            Intent intent = new Intent(activity, MyOCRActivity.class);
            intent.putExtra("hintForOperation", 3);

            // The result comes back to the handler tagged 0 registered in ocrLauncher.
            ocrLauncher.launch(intent, null);
        }else if (view.getId()==R.id.select_image_translationLayoutId){
            requestCode=1;
            // If launching throws, for example ActivityNotFoundException when no app handles the
            // pick, the exception is caught and ignored, and requestCode stays at 1.
            try {
                Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                imageLauncher.launch(galleryIntent, null);
            }catch (Exception e){
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.camera_fragment, container, false);
    }
}
