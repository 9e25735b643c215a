/*
 * A graphic for one recognized text block. It draws the block's bounding box and each line's text
 * at that line's bottom-left, all mapped into overlay coordinates, and it hit-tests points against
 * the mapped box. The two paints are static, built by the first instance and shared by all later
 * ones. compareTo orders graphics by the bottom edge of their block.
 */
package com.norrara.translate.language.translator.voicetranslator.ocr;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import java.util.ArrayList;

import com.google.android.gms.vision.text.Text;
import com.google.android.gms.vision.text.TextBlock;

import java.util.List;


public class TextGraphic extends GraphicOverlay.Graphic implements Comparable {
    public final TextBlock text;
    /**
     * Shared by every instance; only the first constructor call creates them, so changing them
     * affects all text graphics.
     */
    public static Paint rectPaint;
    public static Paint textPaint;

    public TextGraphic(GraphicOverlay overlay, TextBlock text) {
        super(overlay);
        this.text = text;

        if (rectPaint == null) {
            rectPaint = new Paint();
            rectPaint.setColor(Color.WHITE);
            rectPaint.setStyle(Paint.Style.STROKE);
            rectPaint.setStrokeWidth(4.0f);
        }

        if (textPaint == null) {
            textPaint = new Paint();
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(54.0f);
        }
        overlay.postInvalidate();
    }

    @Override
    public int compareTo(Object o) {
        // The argument is cast, so comparing with anything other than a TextGraphic throws
        // ClassCastException. Bottoms of 120 and 300 give -180, which puts the higher block first.
        TextGraphic graphic = (TextGraphic) o;
        return this.text.getBoundingBox().bottom - graphic.text.getBoundingBox().bottom;
    }

    @Override
    public void draw(Canvas canvas) {
        TextBlock text = this.text;

        if (text == null) {
            return;
        }

        RectF rect = new RectF(text.getBoundingBox());
        rect.left = translateX(rect.left);
        rect.top = translateY(rect.top);
        rect.right = translateX(rect.right);
        rect.bottom = translateY(rect.bottom);
        canvas.drawRect(rect, rectPaint);

        List<? extends Text> textComponents = text.getComponents();
        // Each component is one line, and its text baseline is drawn on the line's bottom edge.
        for (Text line : textComponents) {
            float left = translateX(line.getBoundingBox().left);
            float bottom = translateY(line.getBoundingBox().bottom);
            canvas.drawText(line.getValue(), left, bottom, textPaint);
        }
    }

    @Override
    public boolean contains(float x, float y) {
        TextBlock text = this.text;

        if (text == null) {
            return false;
        }

        RectF rect = new RectF(text.getBoundingBox());
        rect.left = translateX(rect.left);
        rect.top = translateY(rect.top);
        rect.right = translateX(rect.right);
        rect.bottom = translateY(rect.bottom);
        // Front-camera mirroring puts left after right: sorting restores the order.
        rect.sort();
        // The inequalities are strict, so a point exactly on an edge is outside.
        return (rect.left < x && rect.right > x && rect.top < y && rect.bottom > y);
    }
}
