/*
 * Base for a local Binder that is also its own IInterface. The constructor registers the
 * descriptor. onTransact checks the interface token for app call codes and offers system codes to
 * Binder first. Everything not already answered goes to dispatchTransaction, which subclasses
 * override to read arguments and write replies.
 */
package ads.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
    /**
     * Its return value becomes onTransact's result; this base body throws NullPointerException for
     * any call, so a subclass overrides it.
     */
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        throw null;
    }

    /**
     * attachInterface makes queryLocalInterface return this object for the given descriptor.
     */
    public BinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 0xFFFFFF are system transactions handled by Binder itself.
        if (code <= LAST_CALL_TRANSACTION) {
            // This throws SecurityException when the caller's interface token differs from this
            // descriptor.
            data.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(code, data, reply, flags)) {
            // Binder has already answered this system code, so it is not passed on.
            return true;
        }
        // System codes that super does not handle also reach dispatchTransaction.
        return dispatchTransaction(code, data, reply);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
