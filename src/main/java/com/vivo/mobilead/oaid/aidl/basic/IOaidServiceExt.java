/*
 * Client proxy for a Binder service with two calls: getOAID sends transaction code 1 and reads a
 * string, and isSupport sends code 3 and reads an int taken as a boolean. asInterface picks an
 * in-process implementation when the binder has one under the descriptor, and otherwise wraps the
 * binder in ServiceExtProxy. Each call writes an interface token and transacts synchronously with
 * flags 0. It falls back to the static sDefaultImpl only when transact returns false and a default
 * is set. Parcels are obtained per call and recycled in finally blocks.
 */
package com.vivo.mobilead.oaid.aidl.basic;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.crypto.ByteStringDecrypter;

public interface IOaidServiceExt
        extends IInterface {

    String getOAID() throws RemoteException;

    boolean isSupport() throws RemoteException;

    public static abstract class ServiceExtStub
            extends Binder
            implements IOaidServiceExt {
        public static IOaidServiceExt asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A null binder already returned null above; here a local IInterface of the wrong type
            // is ignored and a proxy is built instead.
            IInterface iInterface = binder.queryLocalInterface(ByteStringDecrypter.decryptToString(new byte[]{}, 68));
            if (iInterface != null && (iInterface instanceof IOaidServiceExt)) {
                return (IOaidServiceExt) iInterface;
            }
            return new ServiceExtProxy(binder);
        }

        public static IOaidServiceExt getDefaultImpl() {
            return ServiceExtProxy.sDefaultImpl;
        }

        public static class ServiceExtProxy implements IOaidServiceExt {
            /**
             * Shared by every proxy instance and reached through ServiceExtStub.getDefaultImpl, so
             * setting it affects all of them.
             */
            public static IOaidServiceExt sDefaultImpl;
            private IBinder mRemote;

            public ServiceExtProxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public String getOAID() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(ByteStringDecrypter.decryptToString(new byte[]{}, 213));
                    // Code 1 must match the number the service assigns to this method; any other
                    // code reaches a different method or none.
                    if (!mRemote.transact(1, data, reply, 0) && ServiceExtStub.getDefaultImpl() != null) {
                        return ServiceExtStub.getDefaultImpl().getOAID();
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isSupport() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The descriptor is decrypted again on every isSupport call rather than
                    // cached.
                    data.writeInterfaceToken(ByteStringDecrypter.decryptToString(new byte[] {54, 73, 102, 113, 120, 76, 55, 76, 111, 111, 122, 111, 106, 102, 117, 83, 56, 90, 84, 57, 109, 101, 113, 80, 47, 89, 118, 105, 103, 101, 84, 75, 103, 56, 101, 105, 49, 76, 51, 101, 117, 57, 75, 50, 47, 53, 72, 108, 103, 80, 75, 85, 57, 90, 98, 122, 10}, 139));
                    boolean supported = false;
                    // Code 3 selects isSupport here, so the numbering differs from getOAID's code
                    // 1 and both must stay aligned with the service.
                    if (!mRemote.transact(3, data, reply, 0) && ServiceExtStub.getDefaultImpl() != null) {
                        return ServiceExtStub.getDefaultImpl().isSupport();
                    }
                    reply.readException();
                    // Any non-zero int means supported: for example, 1 or -1 gives true, and 0
                    // leaves supported at false.
                    if (reply.readInt() != 0) {
                        supported = true;
                    }
                    return supported;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }
        }
    }
}
