package com.google.android.gms.vision;

import android.graphics.Bitmap;

/** Stand-in for Play services Vision's Frame (not served by any registry): one image to detect in. */
public class Frame {
    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public static class Builder {
        private final Frame frame = new Frame();

        public Builder setBitmap(Bitmap bitmap) {
            frame.bitmap = bitmap;
            return this;
        }

        public Frame build() {
            if (frame.bitmap == null) {
                throw new IllegalStateException("Missing image data.");
            }
            return frame;
        }
    }
}
