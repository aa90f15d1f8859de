// Stand-in for the plug-in client's AIDL interface IPayAndRechargeCallBack (the client is another program): in-process binders only.
package com.vivo.plugin.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPayAndRechargeCallBack extends IInterface {
    void payResult(String transNo, boolean success, String resultCode, String extraData, String reserved) throws RemoteException;

    void rechargeResult(String transNo, boolean success, String resultCode, String extraData, String reserved) throws RemoteException;

    abstract class Stub extends Binder implements IPayAndRechargeCallBack {
        private static final String DESCRIPTOR = "com.vivo.plugin.aidl.IPayAndRechargeCallBack";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPayAndRechargeCallBack asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // A remote binder gives null here, unlike AIDL-generated code, which wraps it in a
            // proxy.
            return local instanceof IPayAndRechargeCallBack ? (IPayAndRechargeCallBack) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
