package app.injection;

import android.content.SharedPreferences;

public final class PreferenceUtil {
    public static void putIntPreference(SharedPreferences sharedPreferences, String str, int i) {
        // apply() updates memory at once and writes to disk asynchronously, reporting no result.
        sharedPreferences.edit().putInt(str, i).apply();
    }
}
