package com.norrara.translate.language.translator.voicetranslator.ocr;

import p5.c_2;

/**
 * Holds the overlay given at construction and nothing else.
 */
public class TextGraphicFactory implements n5.a_2.a_3<c_2> {
    public GraphicOverlay<TextGraphic> overlay;

    public TextGraphicFactory(GraphicOverlay<TextGraphic> ocrGraphicOverlay) {
        overlay = ocrGraphicOverlay;
    }
}
