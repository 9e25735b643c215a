// Stand-in for the Google Mobile Ads SDK's internal logger (play-services-ads is not served): it
// writes to the Android log under the SDK's tag "Ads".
package adinternal;

import android.util.Log;

public final class AdLog {
    private AdLog() {
    }

    public static void log(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
