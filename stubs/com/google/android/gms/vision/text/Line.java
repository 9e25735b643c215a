package com.google.android.gms.vision.text;

import android.graphics.Rect;

/** Stand-in for Play services Vision's Line (not served by any registry): one line of a TextBlock. */
public class Line implements Text {
    private final String value;
    private final Rect box;

    Line(String value, Rect box) {
        this.value = value;
        this.box = box;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public Rect getBoundingBox() {
        return box;
    }
}
