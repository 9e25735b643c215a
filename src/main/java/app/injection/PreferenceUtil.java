package app.injection;

import android.content.SharedPreferences;

public final class PreferenceUtil {
    public static void putIntPreference(SharedPreferences sharedPreferences, String str, int i) {
        // apply() updates memory at once and writes to disk asynchronously, reporting no result.
        sharedPreferences.edit().putInt(str, i).apply();
    }

    /** putIntPreference under the name the chat screen calls it by. */
    public static void putInt(SharedPreferences sharedPreferences, String str, int i) {
        putIntPreference(sharedPreferences, str, i);
    }
}
