/*
 * Client-side binder proxy that sends one service request through a remote IBinder. requestService
 * writes the broker interface token, the callbacks binder, a presence marker and the request, then
 * makes transaction 46 and rethrows any exception the remote side reported. Both parcels are
 * recycled in finally, and checked exceptions escape unchecked through rethrowUnchecked.
 */
package parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class GmsServiceBrokerProxy implements IInterface {
    public final IBinder remote;

    public GmsServiceBrokerProxy(IBinder remote) {
        this.remote = remote;
    }

    public final void requestService(q_2 callbacks, c_2 request) {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel parcel2 = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                parcel.writeStrongBinder(callbacks);
                // The 1 marks the request as present before its fields follow.
                parcel.writeInt(1);
                c7.f_2.a(request, parcel, 0);
                this.remote.transact(46, parcel, parcel2, 0);
                parcel2.readException();
            } finally {
                parcel2.recycle();
                parcel.recycle();
            }
        } catch (Throwable e) {
            // rethrowUnchecked never returns; the throw keyword only satisfies the compiler.
            throw rethrowUnchecked(e);
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    /** Rethrows any throwable without having to declare it. */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        throw (T) t;
    }
}
