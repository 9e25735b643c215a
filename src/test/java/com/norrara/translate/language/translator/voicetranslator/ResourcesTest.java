/*
 * Checks that an app layout inflates under AppTheme and that an id from the app's R class is found
 * in it, using the start button of the splash layout.
 */
package com.norrara.translate.language.translator.voicetranslator;

import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void inflatesAnAppLayoutThroughTheAppsR() {
        Context context = ApplicationProvider.getApplicationContext();
        context.setTheme(R.style.AppTheme);
        // Passing a null parent inflates the tree without attaching it; only the presence of the
        // view is checked.
        View root = LayoutInflater.from(context).inflate(R.layout.activity_splash, null);
        assertNotNull(root.findViewById(R.id.lets_start_btn_id));
    }
}
