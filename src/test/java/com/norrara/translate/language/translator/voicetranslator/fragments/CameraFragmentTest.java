/*
 * Exercises the camera tab of MainActivity. A gallery pick or a photo result is answered with a
 * PNG written to the cache folder. The recognised text must then appear in the home tab's input
 * field, or a toast must report an image with no text or one that cannot be read. Config installs
 * FrameworkGetBitmap for every test in the class, and each test opens a fresh MainActivity on the
 * camera tab after the AppPreferences statics are cleared.
 */
package com.norrara.translate.language.translator.voicetranslator.fragments;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import com.norrara.translate.language.translator.voicetranslator.MainActivity;
import com.norrara.translate.language.translator.voicetranslator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.translate.AppPreferences;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CameraFragmentTest.FrameworkGetBitmap.class)
public class CameraFragmentTest {
    /** Robolectric answers MediaStore's getBitmap with a blank bitmap; the framework decodes the file. */
    @Implements(MediaStore.Images.Media.class)
    public static class FrameworkGetBitmap {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            // decodeStream returns null for bytes that are no image, so getBitmap returns null
            // rather than throwing. try-with-resources closes the stream either way.
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    private MainActivity main;

    @Before
    public void openTheCameraTab() {
        AppPreferences.instance = null; // the statics outlive each test's application
        AppPreferences.prefs = null;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Selecting the item and draining the looper lets navigation finish, so the camera tab's
        // views exist when answer clicks them.
        main.bottomNavigation.setSelectedItemId(R.id.camera_nav_id);
        shadowOf(getMainLooper()).idle();
    }

    /** A PNG file with the given text, or, with null, a file that is no image at all. */
    private Uri image(String text) throws Exception {
        // The file goes into the activity's cache directory, and its file Uri is opened through
        // the content resolver.
        File file = File.createTempFile("ocr", ".png", main.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            // null writes plain text under a .png name, which the decoder rejects. An empty string
            // draws nothing, leaving a white image with no text.
            if (text == null) {
                out.write("not an image".getBytes());
            } else {
                // The same 900 by 200 white canvas with 72-pixel text at x 60, baseline 130, as a
                // clear single line.
                Bitmap bitmap = Bitmap.createBitmap(900, 200, Bitmap.Config.ARGB_8888);
                new Canvas(bitmap).drawColor(Color.WHITE);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setTextSize(72);
                new Canvas(bitmap).drawText(text, 60, 130, paint);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return Uri.fromFile(file);
    }

    /** Taps an entry of the camera tab and answers the screen it starts. */
    private void answer(int entry, int resultCode, Intent data) {
        main.findViewById(entry).performClick();
        // The entry must have started an activity for result, or this throws. Its request intent
        // is echoed back so the fragment can match the answer.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, resultCode, data);
        shadowOf(getMainLooper()).idle();
    }

    private void photo(String text) throws Exception {
        // A photo comes back with resultCode 0 and the extras code 112 and String holding the file
        // Uri. A gallery pick instead uses RESULT_OK with the Uri as data.
        answer(R.id.camera_translationLayoutId, 0, new Intent().putExtra("code", 112).putExtra("String", image(text).toString()));
    }

    private String homeInput() {
        // Checking that navigation reached the home tab first means a field on another tab cannot
        // satisfy the test.
        assertEquals(R.id.home_nav_id, main.navController.getCurrentDestination().getId());
        return ((TextView) main.findViewById(R.id.edit_text_id)).getText().toString();
    }

    @Test
    public void aGalleryImagesTextOpensInTheHomeTab() throws Exception {
        answer(R.id.select_image_translationLayoutId, Activity.RESULT_OK, new Intent().setData(image("Hello world")));
        assertEquals("Hello world", homeInput());
    }

    @Test
    public void aPhotosTextOpensInTheHomeTab() throws Exception {
        photo("Good morning");
        assertEquals("Good morning", homeInput());
    }

    @Test
    public void anImageWithoutTextOrUnreadableIsReported() throws Exception {
        // The latest toast is read right after each photo, so the second check is not met by the
        // first toast.
        photo("");
        assertEquals(main.getString(R.string.no_text_found), ShadowToast.getTextOfLatestToast());
        photo(null);
        assertEquals(main.getString(R.string.image_Rendering_issue), ShadowToast.getTextOfLatestToast());
    }
}
