/*
 * Binder stub under a fixed interface descriptor; asInterface turns an IBinder into a
 * FlagProvider: null gives null, a local object is returned directly, and anything else is wrapped
 * in FlagProviderProxy.
 */
package flags;

import android.os.IBinder;
import android.os.IInterface;

import flags.ipc.FlagValuesStub;

public abstract class FlagProviderStub extends FlagValuesStub implements FlagProvider {
    public FlagProviderStub() {
        super("com.google.android.gms.flags.IFlagProvider");
    }

    public static FlagProvider asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.flags.IFlagProvider");
        if (localInterface instanceof FlagProvider) {
            return (FlagProvider) localInterface;
        }
        return new FlagProviderProxy(binder);
    }
}
