package app.adapters;

import android.content.SharedPreferences;

public final class PreferenceUtils {
    /**
     * apply() updates in memory now and writes to disk in the background.
     */
    public static void saveString(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /** saveString under the name the chat screen calls it by. */
    public static void putString(SharedPreferences preferences, String key, String value) {
        saveString(preferences, key, value);
    }
}
