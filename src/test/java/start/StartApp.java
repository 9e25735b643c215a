package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

import standin.DictionaryServer;
import standin.TranslationServer;

/**
 * The start command (see README): boots the app in Robolectric, its host here, from the
 * manifest's launcher activity with the real AppClass, the stand-in servers on 127.0.0.1 and the
 * app's settings pointing at them, and writes a PNG of the screen to -Dscreenshot (default
 * target/screenshot.png). Left out of the test run; run it by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        TranslationServer translation = new TranslationServer();
        DictionaryServer dictionary = new DictionaryServer();
        translation.start(0);
        dictionary.start(0);
        System.setProperty("voicetranslator.translate.url", translation.baseUrl());
        System.setProperty("voicetranslator.dictionary.url", dictionary.baseUrl());
        try {
            Context context = ApplicationProvider.getApplicationContext();
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Class<? extends Activity> launcher =
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            View screen = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            String path = System.getProperty("screenshot", "target/screenshot.png");
            try (OutputStream out = new FileOutputStream(path)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot of " + launcher.getSimpleName() + " written to " + path);
        } finally {
            translation.stop();
            dictionary.stop();
        }
    }
}
