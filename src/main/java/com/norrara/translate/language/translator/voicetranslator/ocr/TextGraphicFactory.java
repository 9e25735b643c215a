/*
 * Each call with a detection result empties the overlay, then adds one graphic for each detected
 * block, and each add triggers its own redraw.
 */
package com.norrara.translate.language.translator.voicetranslator.ocr;

import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.text.TextBlock;

/**
 * The recognizer's processor: each frame's blocks replace the overlay's graphics, one TextGraphic
 * a block.
 */
public class TextGraphicFactory implements Detector.Processor<TextBlock> {
    public GraphicOverlay<TextGraphic> overlay;

    public TextGraphicFactory(GraphicOverlay<TextGraphic> ocrGraphicOverlay) {
        overlay = ocrGraphicOverlay;
    }

    @Override
    public void receiveDetections(Detector.Detections<TextBlock> detections) {
        // Clearing first drops boxes for text that is absent from the newest frame.
        overlay.clear();
        SparseArray<TextBlock> items = detections.getDetectedItems();
        for (int i = 0; i < items.size(); i++) {
            overlay.add(new TextGraphic(overlay, items.valueAt(i)));
        }
    }

    @Override
    public void release() {
        // When the detector releases this processor, the overlay is emptied so no stale boxes stay
        // drawn.
        overlay.clear();
    }
}
