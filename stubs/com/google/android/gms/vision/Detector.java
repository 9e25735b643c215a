package com.google.android.gms.vision;

import android.util.SparseArray;

/**
 * Stand-in for Play services Vision's Detector (not served by any registry): detect finds the
 * items of one frame; receiveFrame hands them on to the processor set on it.
 */
public abstract class Detector<T> {
    private Processor<T> processor;

    public abstract SparseArray<T> detect(Frame frame);

    public boolean isOperational() {
        return true;
    }

    public void setProcessor(Processor<T> processor) {
        this.processor = processor;
    }

    public void receiveFrame(Frame frame) {
        SparseArray<T> items = detect(frame);
        Processor<T> target = processor;
        if (target != null) {
            target.receiveDetections(new Detections<>(items));
        }
    }

    public void release() {
        Processor<T> target = processor;
        processor = null;
        if (target != null) {
            target.release();
        }
    }

    /** Receives the items found in each frame. */
    public interface Processor<T> {
        void receiveDetections(Detections<T> detections);

        void release();
    }

    /** The items found in one frame. */
    public static class Detections<T> {
        private final SparseArray<T> items;

        public Detections(SparseArray<T> items) {
            this.items = items;
        }

        public SparseArray<T> getDetectedItems() {
            return items;
        }
    }
}
