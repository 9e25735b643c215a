package com.norrara.translate.language.translator.voicetranslator.ocr;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import f5.h_2;

import java.util.ArrayList;
import java.util.List;

import p5.c_2;

/**
 * One text block, drawn as a white outline with its lines. Ordering is by the block's bottom edge.
 */
public class TextGraphic extends GraphicOverlay.Graphic implements Comparable {
    public final c_2 text;
    public static Paint rectPaint;
    public static Paint textPaint;

    public TextGraphic(GraphicOverlay overlay, c_2 text) {
        super(overlay);
        this.text = text;

        // The paints are static and created once, so they are shared by every instance. Changing
        // them affects all text graphics.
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
        // Requests a redraw so the new graphic can appear.
        overlay.postInvalidate();
    }

    @Override
    public int compareTo(Object o) {
        TextGraphic graphic = (TextGraphic) o;
        // Ascending by bottom edge, so blocks higher on screen sort first.
        return this.text.a().bottom - graphic.text.a().bottom;
    }

    @Override
    public void draw(Canvas canvas) {
        c_2 text = this.text;

        if (text == null) {
            return;
        }

        RectF rect = new RectF(text.a());
        // Each edge goes through the overlay's scaling and front-camera mirroring.
        rect.left = translateX(rect.left);
        rect.top = translateY(rect.top);
        rect.right = translateX(rect.right);
        rect.bottom = translateY(rect.bottom);
        canvas.drawRect(rect, rectPaint);

        List<p5.a_2> textComponents;
        // An empty line array yields an empty list and leaves the cache untouched.
        if (text.a.length == 0) {
            textComponents = new ArrayList<>(0);
        } else {
            // Lines are built once from the block's line boxes and cached
            if (text.c == null) {
                text.c = new ArrayList<>(text.a.length);
                for (h_2 lineBox : text.a) {
                    text.c.add(new p5.a_2(lineBox));
                }
            }
            textComponents = text.c;
        }
        for (p5.b_2 line : textComponents) {
            float left = translateX(line.a().left);
            float bottom = translateY(line.a().bottom);
            // Each line is drawn with its baseline on the bottom of its box.
            canvas.drawText(line.getValue(), left, bottom, textPaint);
        }
    }

    @Override
    public boolean contains(float x, float y) {
        c_2 text = this.text;

        if (text == null) {
            return false;
        }

        RectF rect = new RectF(text.a());
        rect.left = translateX(rect.left);
        rect.top = translateY(rect.top);
        rect.right = translateX(rect.right);
        rect.bottom = translateY(rect.bottom);
        // The comparisons are strict, so points exactly on the border are not contained.
        return (rect.left < x && rect.right > x && rect.top < y && rect.bottom > y);
    }
}
