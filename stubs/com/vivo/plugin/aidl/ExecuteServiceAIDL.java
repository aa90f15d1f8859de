// Stand-in for the plug-in client's AIDL interface ExecuteServiceAIDL (the client is another program): in-process binders only.
package com.vivo.plugin.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ExecuteServiceAIDL extends IInterface {
    void registerCallBack(String packageName, IAccountCallBack accountCallBack, IPayAndRechargeCallBack payCallBack,
            int orientation, ISinglePayCallBack singlePayCallBack) throws RemoteException;

    void registerClient(IClient client, String packageName, String appId, int orientation, int sdkVersion) throws RemoteException;

    void registerProcessDeath(IBinder token, String packageName) throws RemoteException;

    void doCommand(int commandKey, String jsonArg, String packageName, int sdkVersion) throws RemoteException;

    boolean checkApkAbility(String ability, String arg1, String arg2) throws RemoteException;

    abstract class Stub extends Binder implements ExecuteServiceAIDL {
        private static final String DESCRIPTOR = "com.vivo.plugin.aidl.ExecuteServiceAIDL";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ExecuteServiceAIDL asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // A remote binder gives null here, unlike AIDL-generated code, which wraps it in a
            // proxy; this Stub also has no onTransact.
            return local instanceof ExecuteServiceAIDL ? (ExecuteServiceAIDL) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
