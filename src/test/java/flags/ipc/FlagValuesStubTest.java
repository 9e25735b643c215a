/*
 * Checks FlagProviderStub's Binder dispatch by marshalling calls by hand. An anonymous subclass
 * gives known answers; call writes the interface token and the arguments into a Parcel, runs
 * onTransact and reads the reply. The test looks up one boolean flag, one int flag and an unknown
 * code.
 */
package flags.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;
import android.os.RemoteException;

import flags.FlagProviderStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlagValuesStubTest {
    private static final String DESCRIPTOR = "com.google.android.gms.flags.IFlagProvider";

    private final FlagProviderStub stub = new FlagProviderStub() {
        @Override
        public boolean getBooleanFlagValue(String name, boolean defaultValue, int source) {
            // True only for the name on together with a true default.
            return defaultValue && name.equals("on");
        }

        @Override
        public int getIntFlagValue(String name, int defaultValue, int source) {
            // Adding source to the default shows that both arguments arrived in order: 40 + 2 =
            // 42.
            return defaultValue + source;
        }
    };

    private Parcel call(int code, Object... args) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // The descriptor header comes first, ahead of the arguments in call order.
        data.writeInterfaceToken(DESCRIPTOR);
        for (Object arg : args) {
            if (arg instanceof String) data.writeString((String) arg); else data.writeInt((Integer) arg);
        }
        // Writing leaves the position at the end, so each parcel is rewound before it is read.
        data.setDataPosition(0);
        if (!stub.onTransact(code, data, reply, 0)) return null;
        reply.setDataPosition(0);
        // Reads the exception header at the head of the reply, and throws if the stub wrote an
        // exception there.
        reply.readException();
        return reply;
    }

    @Test
    public void dispatchesLookupsByCodeAndRejectsUnknownCodes() throws RemoteException {
        // 7 is sent as an int for the boolean default; 1 comes back only if it reads as true and
        // the name is on.
        assertEquals(1, call(2, "on", 7, 0).readInt());
        assertEquals(42, call(3, "n", 40, 2).readInt());
        // An unknown code makes onTransact return false, and call gives null.
        assertNull(call(9, "n"));
    }
}
