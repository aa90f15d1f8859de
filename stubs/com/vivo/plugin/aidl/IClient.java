// Stand-in for the plug-in client's AIDL interface IClient (the client is another program): in-process binders only.
package com.vivo.plugin.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IClient extends IInterface {
    void doCommandCallback(int commandCode, String data) throws RemoteException;

    abstract class Stub extends Binder implements IClient {
        private static final String DESCRIPTOR = "com.vivo.plugin.aidl.IClient";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IClient asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // A remote binder gives null here, unlike AIDL-generated code, which wraps it in a
            // proxy.
            return local instanceof IClient ? (IClient) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
