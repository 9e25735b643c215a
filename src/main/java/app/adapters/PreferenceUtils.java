package app.adapters;

import android.content.SharedPreferences;

public final class PreferenceUtils {
    /**
     * apply() updates in memory now and writes to disk in the background.
     */
    public static void saveString(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
