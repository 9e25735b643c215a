/*
 * Each frame's bitmap is flattened onto white and read by one Tesseract engine, which the builder
 * opens and release closes; the blocks Tesseract finds are stored under keys 0, 1, 2 and so on, in
 * the order Tesseract returns them. Without English data or a loadable libtesseract, the builder
 * returns a recognizer whose isOperational is false and whose detect always returns an empty
 * array, rather than failing.
 */
package com.google.android.gms.vision.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.sun.jna.Pointer;

import net.sourceforge.tess4j.ITessAPI;
import net.sourceforge.tess4j.TessAPI;
import net.sourceforge.tess4j.Tesseract;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play services Vision's on-device TextRecognizer (not served by any registry): the
 * frame's bitmap is read by Tesseract (Tess4J over the system's libtesseract and its English
 * data, found under /usr/share/tesseract-ocr/<version>/tessdata or $TESSDATA_PREFIX); each block
 * Tesseract lays out becomes a TextBlock of its lines with their boxes in bitmap pixels.
 */
public class TextRecognizer extends Detector<TextBlock> {
    private Engine engine;

    TextRecognizer(Engine engine) {
        this.engine = engine;
    }

    @Override
    public boolean isOperational() {
        return engine != null;
    }

    @Override
    public synchronized SparseArray<TextBlock> detect(Frame frame) {
        SparseArray<TextBlock> blocks = new SparseArray<>();
        if (engine == null) {
            return blocks;
        }
        try {
            List<TextBlock> found = engine.read(toImage(frame.getBitmap()));
            for (int i = 0; i < found.size(); i++) {
                blocks.append(i, found.get(i));
            }
        } catch (IOException e) {
            Log.e("TextRecognizer", "Could not hand the frame to Tesseract", e);
        }
        return blocks;
    }

    @Override
    public synchronized void release() {
        super.release();
        if (engine != null) {
            engine.close();
            engine = null;
        }
    }

    /** The bitmap's pixels on white (transparent parts read as paper), without alpha. */
    static BufferedImage toImage(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int alpha = pixels[i] >>> 24;
            int rgb = 0;
            for (int shift = 0; shift <= 16; shift += 8) {
                int channel = (pixels[i] >> shift) & 0xff;
                rgb |= ((channel * alpha + 255 * (255 - alpha)) / 255) << shift;
            }
            pixels[i] = rgb;
        }
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, width, height, pixels, 0, width);
        return image;
    }

    static String dataPath() {
        List<File> candidates = new ArrayList<>();
        String prefix = System.getenv("TESSDATA_PREFIX");
        if (prefix != null) {
            candidates.add(new File(prefix));
        }
        File[] versions = new File("/usr/share/tesseract-ocr").listFiles();
        if (versions != null) {
            for (File version : versions) {
                candidates.add(new File(version, "tessdata"));
            }
        }
        for (File dir : candidates) {
            if (new File(dir, "eng.traineddata").isFile()) {
                return dir.getPath();
            }
        }
        return null;
    }

    public static class Builder {
        /**
         * The context is ignored here, unlike Vision, whose builder uses it to reach the on-device
         * recognizer.
         */
        public Builder(Context context) {
        }

        /** A recognizer that is not operational when the data or the library is missing. */
        public TextRecognizer build() {
            String dataPath = dataPath();
            if (dataPath == null) {
                Log.w("TextRecognizer", "No English tessdata found");
                return new TextRecognizer(null);
            }
            try {
                return new TextRecognizer(new Engine(dataPath));
            } catch (LinkageError e) {
                Log.w("TextRecognizer", "libtesseract could not be loaded", e);
                return new TextRecognizer(null);
            }
        }
    }

    /** One Tesseract handle, kept open from build to release. */
    static final class Engine extends Tesseract {
        Engine(String dataPath) {
            setDatapath(dataPath);
            setLanguage("eng");
            init();
            setVariables();
        }

        List<TextBlock> read(BufferedImage image) throws IOException {
            setImage(image);
            TessAPI api = getAPI();
            api.TessBaseAPIRecognize(getHandle(), null);
            List<TextBlock> blocks = new ArrayList<>();
            ITessAPI.TessResultIterator it = api.TessBaseAPIGetIterator(getHandle());
            if (it == null) {
                return blocks;
            }
            ITessAPI.TessPageIterator page = api.TessResultIteratorGetPageIterator(it);
            List<Line> lines = new ArrayList<>();
            do {
                if (api.TessPageIteratorIsAtBeginningOf(page, ITessAPI.TessPageIteratorLevel.RIL_BLOCK) == ITessAPI.TRUE
                        && !lines.isEmpty()) {
                    blocks.add(new TextBlock(lines));
                    lines = new ArrayList<>();
                }
                Pointer text = api.TessResultIteratorGetUTF8Text(it, ITessAPI.TessPageIteratorLevel.RIL_TEXTLINE);
                if (text == null) {
                    continue;
                }
                String value = text.getString(0).trim();
                api.TessDeleteText(text);
                IntBuffer left = IntBuffer.allocate(1), top = IntBuffer.allocate(1);
                IntBuffer right = IntBuffer.allocate(1), bottom = IntBuffer.allocate(1);
                api.TessPageIteratorBoundingBox(page, ITessAPI.TessPageIteratorLevel.RIL_TEXTLINE, left, top, right, bottom);
                if (!value.isEmpty()) {
                    lines.add(new Line(value, new Rect(left.get(), top.get(), right.get(), bottom.get())));
                }
            } while (api.TessResultIteratorNext(it, ITessAPI.TessPageIteratorLevel.RIL_TEXTLINE) == ITessAPI.TRUE);
            api.TessResultIteratorDelete(it);
            if (!lines.isEmpty()) {
                blocks.add(new TextBlock(lines));
            }
            return blocks;
        }

        void close() {
            dispose();
        }
    }
}
