// Stand-in for the plug-in client's AIDL interface IAccountCallBack (the client is another program): in-process binders only.
package com.vivo.plugin.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IAccountCallBack extends IInterface {
    void loginResult(String userName, String openId, String authToken) throws RemoteException;

    void loginCancel() throws RemoteException;

    void updateCancel() throws RemoteException;

    abstract class Stub extends Binder implements IAccountCallBack {
        private static final String DESCRIPTOR = "com.vivo.plugin.aidl.IAccountCallBack";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IAccountCallBack asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // A remote binder gives null here, unlike AIDL-generated code, which wraps it in a
            // proxy.
            return local instanceof IAccountCallBack ? (IAccountCallBack) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
