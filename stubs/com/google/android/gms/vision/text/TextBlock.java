package com.google.android.gms.vision.text;

import android.graphics.Rect;
import android.text.TextUtils;

import java.util.List;

/**
 * Stand-in for Play services Vision's TextBlock (not served by any registry): a block of lines;
 * its value is their text one line each, its box the union of theirs.
 */
public class TextBlock implements Text {
    private final List<Line> lines;
    private final Rect box = new Rect();

    TextBlock(List<Line> lines) {
        this.lines = lines;
        for (Line line : lines) {
            box.union(line.getBoundingBox());
        }
    }

    @Override
    public String getValue() {
        String[] values = new String[lines.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = lines.get(i).getValue();
        }
        return TextUtils.join("\n", values);
    }

    @Override
    public Rect getBoundingBox() {
        return new Rect(box);
    }

    public List<? extends Text> getComponents() {
        return lines;
    }
}
