/*
 * Wraps a remote IBinder as a FlagProvider; asBinder returns the same binder it was built with.
 */
package flags;

import android.os.IBinder;
import android.os.IInterface;

public final class FlagProviderProxy implements FlagProvider, IInterface {

    public final IBinder remote;

    public FlagProviderProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }
}
