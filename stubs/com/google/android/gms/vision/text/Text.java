package com.google.android.gms.vision.text;

import android.graphics.Rect;

/** Stand-in for Play services Vision's Text (not served by any registry): recognised text and where it lies. */
public interface Text {
    String getValue();

    Rect getBoundingBox();
}
