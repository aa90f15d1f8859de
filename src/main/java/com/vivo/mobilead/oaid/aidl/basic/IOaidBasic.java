/*
 * Client side of a Binder interface with a single call that fetches an identifier string from
 * another process. asInterface returns an in-process implementation when the binder holds one
 * under its descriptor. Otherwise it wraps the binder in BasicProxy, whose getOAID sends
 * transaction code 1 and reads back a string. The static sDefaultImpl is used only when the remote
 * transact reports failure.
 */
package com.vivo.mobilead.oaid.aidl.basic;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.crypto.ByteStringDecrypter;

public interface IOaidBasic
        extends IInterface {

    String getOAID() throws RemoteException;

    public static abstract class BasicStub
            extends Binder
            implements IOaidBasic {
        public static IOaidBasic asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // The descriptor comes from ByteStringDecrypter, and a local object is returned only
            // if it also implements IOaidBasic; otherwise the binder is treated as remote.
            IInterface iInterface = binder.queryLocalInterface(ByteStringDecrypter.decryptToString(new byte[] {}, 6));
            if (iInterface != null && (iInterface instanceof IOaidBasic)) {
                return (IOaidBasic) iInterface;
            }
            return new BasicProxy(binder);
        }

        public static IOaidBasic getDefaultImpl() {
            return BasicProxy.sDefaultImpl;
        }

        public static class BasicProxy implements IOaidBasic {

            /**
             * Null until assigned, and while null a failed transact falls through to reading the
             * reply.
             */
            public static IOaidBasic sDefaultImpl;
            private IBinder mRemote;

            public BasicProxy(IBinder iBinder) {
                mRemote = iBinder;
            }

            @Override
            public String getOAID() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(ByteStringDecrypter.decryptToString(new byte[]{}, 46));
                    // transact returns false when the remote side did not handle the code; only
                    // then, and only if a default exists, is the call redirected.
                    if (!mRemote.transact(1, obtain, obtain2, 0) && BasicStub.getDefaultImpl() != null) {
                        return BasicStub.getDefaultImpl().getOAID();
                    }
                    // Rethrows any exception the remote side wrote into the reply, before the
                    // string is read.
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    // Both parcels go back to the pool on every path, including the early return
                    // and thrown exceptions.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }
        }
    }
}
