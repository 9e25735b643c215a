// Stand-in for Firebase's Lazy provider of the heartbeat storage: builds it on first use.
package components;

import android.content.Context;

import com.google.firebase.inject.Provider;

import heartbeat.HeartBeatStorage;

public final class StorageProvider implements Provider<HeartBeatStorage> {
    public final Context context;
    public final String persistenceKey;
    public HeartBeatStorage storage;

    public StorageProvider(Context context, String persistenceKey) {
        this.context = context;
        this.persistenceKey = persistenceKey;
    }

    @Override
    public synchronized HeartBeatStorage get() {
        if (storage == null) {
            storage = new HeartBeatStorage(context, persistenceKey);
        }
        return storage;
    }
}
