// Stand-in for the plug-in client's AIDL interface ISinglePayCallBack (the client is another program): in-process binders only.
package com.vivo.plugin.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ISinglePayCallBack extends IInterface {
    void payResult(String transNo, boolean success, String resultCode, String extraData, String reserved) throws RemoteException;

    abstract class Stub extends Binder implements ISinglePayCallBack {
        private static final String DESCRIPTOR = "com.vivo.plugin.aidl.ISinglePayCallBack";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ISinglePayCallBack asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // A remote binder gives null here, unlike AIDL-generated code, which wraps it in a
            // proxy.
            return local instanceof ISinglePayCallBack ? (ISinglePayCallBack) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
