/*
 * Serves flag lookups over Binder. onTransact checks the interface token, then dispatches codes 1
 * to 5 to the FlagProvider methods init, boolean, int, long and string. Each method reads its
 * arguments from the Parcel and writes a no-exception marker plus the value into the reply.
 */
package flags.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import flags.FlagProvider;
import flags.FlagProviderStub;

public class FlagValuesStub extends Binder implements IInterface {
  public FlagValuesStub(String descriptor) {
    attachInterface(this, descriptor);
  }

  @Override // android.os.IInterface
  public IBinder asBinder() {
    return this;
  }

  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    boolean onTransact;
    // LAST_CALL_TRANSACTION is the last user transaction code. Codes above it are system
    // transactions, and Binder handles those.
    if (code > LAST_CALL_TRANSACTION) {
      onTransact = super.onTransact(code, data, reply, flags);
    } else {
      // Throws SecurityException when the caller wrote a different interface token, so no user
      // code runs for a mismatched client.
      data.enforceInterface(getInterfaceDescriptor());
      onTransact = false;
    }
    if (onTransact) {
      return true;
    }
    // The cast means this stub only works when the object is really a FlagProviderStub; any other
    // subclass fails here with ClassCastException.
    FlagProvider provider = (FlagProviderStub) this;
    if (code == 1) {
      provider.init(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      return true;
    }
    if (code == 2) {
      String name = data.readString();
      int ignoredState = ParcelHelper.state;
      // Arguments are read in the exact order the caller wrote them: name, default flag as an int
      // where non-zero means true, then an int.
      boolean booleanFlagValue = provider.getBooleanFlagValue(name, data.readInt() != 0, data.readInt());
      reply.writeNoException();
      reply.writeInt(booleanFlagValue ? 1 : 0);
      return true;
    }
    if (code == 3) {
      int intFlagValue = provider.getIntFlagValue(data.readString(), data.readInt(), data.readInt());
      reply.writeNoException();
      reply.writeInt(intFlagValue);
      return true;
    }
    if (code == 4) {
      long longFlagValue = provider.getLongFlagValue(data.readString(), data.readLong(), data.readInt());
      reply.writeNoException();
      reply.writeLong(longFlagValue);
      return true;
    }
    // Unknown transaction codes return false so Binder reports them as unhandled.
    if (code != 5) {
      return false;
    }
    String stringFlagValue = provider.getStringFlagValue(data.readString(), data.readString(), data.readInt());
    reply.writeNoException();
    reply.writeString(stringFlagValue);
    return true;
  }
}
