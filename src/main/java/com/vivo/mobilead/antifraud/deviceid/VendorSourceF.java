package com.vivo.mobilead.antifraud.deviceid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.vivo.mobilead.oaid.aidl.supplier.IOaidSupplier;

import java.util.concurrent.LinkedBlockingQueue;

import crypto.KeyedDecryptor;

/**
 * 绑定厂商OAID供应服务，支持时获取ID
 */
public final class VendorSourceF extends IdProvider {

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

    public VendorSourceF(Context context) {
        this.context = context;
    }

    @Override
    public final String getId() {
        String id = "";
        Intent intent = new Intent(KeyedDecryptor.decryptToString(new byte[]{}, 14));
        intent.setPackage(KeyedDecryptor.decryptToString(new byte[]{}, 199));
        try {
            if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                try {
                    IOaidSupplier service = IOaidSupplier.SupplierStub.asInterface(binderQueue.take());
                    if (service != null && service.isOaidSupported()) {
                        id = service.getOaid();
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
