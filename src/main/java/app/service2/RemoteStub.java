/*
 * Server-side Binder base that registers itself under a descriptor and routes incoming
 * transactions by version. Version 0 goes to the abstract dispatchTransaction, and version 1 goes
 * to handleTransaction, which answers false unless overridden. Other versions go only to Binder's
 * own handling.
 */
package app.service2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteStub extends Binder implements IInterface {
    public final int version;

    public RemoteStub(String str, int i) {
        this.version = i;
        switch (i) {
            case 1:
                // Attaching the interface lets queryLocalInterface return this object to callers
                // in the same process.
                attachInterface(this, str);
                break;
            default:
                attachInterface(this, str);
                break;
        }
    }

    public boolean handleTransaction(int i, Parcel parcel, Parcel parcel2) {
        return false;
    }

    public abstract boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2);

    @Override // android.os.IInterface
    public IBinder asBinder() {
        switch (this.version) {
            case 0:
                return this;
            default:
                return this;
        }
    }

    @Override // android.os.Binder
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // codes above LAST_CALL_TRANSACTION are offered to Binder first
        switch (this.version) {
            case 0:
                // Codes up to 16777215 are application calls, and their incoming token must match
                // the descriptor or enforceInterface throws SecurityException. A higher code that
                // Binder does not handle still reaches the version's dispatch method.
                if (i <= 16777215) {
                    parcel.enforceInterface(getInterfaceDescriptor());
                } else if (super.onTransact(i, parcel, parcel2, i2)) {
                    return true;
                }
                return dispatchTransaction(i, parcel, parcel2);
            case 1:
                if (i <= 16777215) {
                    parcel.enforceInterface(getInterfaceDescriptor());
                } else if (super.onTransact(i, parcel, parcel2, i2)) {
                    return true;
                }
                return handleTransaction(i, parcel, parcel2);
            default:
                return super.onTransact(i, parcel, parcel2, i2);
        }
    }
}
