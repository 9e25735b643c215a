// Stand-in for Firebase's HeartBeatInfoStorage (package-private in firebase-common): the heartbeat
// records of one app, kept in its own SharedPreferences file.
package heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

public class HeartBeatStorage {
    public final SharedPreferences prefs;

    public HeartBeatStorage(Context context, String persistenceKey) {
        this.prefs = context.getSharedPreferences("FirebaseHeartBeat" + persistenceKey, Context.MODE_PRIVATE);
    }

    public synchronized void clearOldHeartBeats() {
        prefs.edit().clear().apply();
    }
}
