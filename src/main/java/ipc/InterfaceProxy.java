/*
 * Client side of a Binder interface, wrapping a remote IBinder. Callers build a request with
 * newRequestParcel, which writes the interface token first, and pass it to transact. transact
 * sends the call, rethrows any exception the remote side wrote into the reply, and returns the
 * reply for the caller to read and recycle.
 */
package ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceProxy implements IInterface {

    private final IBinder binder;
    private final String descriptor;

    protected InterfaceProxy(IBinder iBinder, String interfaceDescriptor) {
        binder = iBinder;
        descriptor = interfaceDescriptor;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    /**
     * The request is recycled in every case. On a RuntimeException the reply is recycled before
     * the rethrow; on success the reply passes to the caller.
     */
    protected final Parcel transact(int code, Parcel request) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, request, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            request.recycle();
        }
        return reply;
    }

    protected final Parcel newRequestParcel() {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(descriptor);
        return request;
    }

}
