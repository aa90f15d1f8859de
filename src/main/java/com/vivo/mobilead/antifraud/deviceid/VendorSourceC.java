package com.vivo.mobilead.antifraud.deviceid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.vivo.mobilead.oaid.aidl.basic.IOaidServiceExt;

import java.util.concurrent.LinkedBlockingQueue;

import crypto.KeyedDecryptor;

/**
 * 绑定厂商OAID服务（扩展接口），支持时获取ID
 */
public final class VendorSourceC extends IdProvider {

    private Context context;
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName component, IBinder binder) {
            binderQueue.offer(binder);
        }

        @Override
        public final void onServiceDisconnected(ComponentName component) {
        }
    };

    public VendorSourceC(Context context) {
        this.context = context;
    }

    @Override
    public final String getId() {
        String id = "";
        Intent intent = new Intent(KeyedDecryptor.decryptToString(new byte[]{}, 58));
        intent.setPackage(KeyedDecryptor.decryptToString(new byte[]{}, 121));
        try {
            if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                try {
                    IOaidServiceExt service = IOaidServiceExt.ServiceExtStub.asInterface(binderQueue.take());
                    if (service != null && service.isSupport()) {
                        id = service.getOAID();
                    }
                } finally {
                    context.unbindService(connection);
                }
            }
        } catch (Throwable e) {
        }
        return id == null ? "" : id;
    }
}
