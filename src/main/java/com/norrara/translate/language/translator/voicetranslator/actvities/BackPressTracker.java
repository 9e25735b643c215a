package com.norrara.translate.language.translator.voicetranslator.actvities;

import androidx.activity.ComponentActivity;

import java.lang.ref.WeakReference;

/**
 * The back step of a screen whose onBackPressed does its own counting first: track() hands the
 * press to the attached screen's OnBackPressedDispatcher, whose default closes the screen.
 */
public final class BackPressTracker {
    public static WeakReference<ComponentActivity> current;

    public static void attach(ComponentActivity activity) {
        current = new WeakReference<>(activity);
    }

    public static void track() {
        ComponentActivity activity = current == null ? null : current.get();
        if (activity != null) {
            activity.getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
