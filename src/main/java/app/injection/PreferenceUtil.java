package app.injection;

import android.content.SharedPreferences;

public final class PreferenceUtil {
    public static void putIntPreference(SharedPreferences sharedPreferences, String key, int value) {
        // apply() updates memory at once and writes to disk asynchronously, reporting no result.
        sharedPreferences.edit().putInt(key, value).apply();
    }

    /** putIntPreference under the name the chat screen calls it by. */
    public static void putInt(SharedPreferences sharedPreferences, String key, int value) {
        putIntPreference(sharedPreferences, key, value);
    }
}
