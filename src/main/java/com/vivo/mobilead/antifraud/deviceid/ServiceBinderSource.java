/*
 * Gets an identifier through a raw Binder call to a separate service. getIdentifier binds with an
 * explicit intent and waits on a one-slot queue that the connection callback fills with the
 * service's IBinder. It then sends transaction 3 with an interface token, reads a string from the
 * reply and unbinds. A failed bind or a failed transaction gives an empty string.
 */
package com.vivo.mobilead.antifraud.deviceid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;

import java.util.concurrent.LinkedBlockingQueue;

import crypto.AgreementHolder;
import crypto.KeyedDecryptor;

public final class ServiceBinderSource extends IdProvider {

    private final Context context;
    /**
     * The single slot hands the binder from the connection callback to the caller waiting in
     * getIdentifier.
     */
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public final void onServiceConnected(ComponentName name, IBinder service) {
            try {
                ServiceBinderSource.getBinderQueue(ServiceBinderSource.this).put(service);
            } catch (InterruptedException e) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName name) {
        }
    };

    public ServiceBinderSource(Context context) {
        this.context = context;
    }

    public static LinkedBlockingQueue getBinderQueue(ServiceBinderSource serviceBinderSource) {
        return serviceBinderSource.binderQueue;
    }

    @Override
    public final String getIdentifier() {
        Intent intent = new Intent();
        intent.setClassName(AgreementHolder.decryptToString(new byte[]{}, 8), KeyedDecryptor.decryptToString(new byte[]{}, 149));
        intent.setAction(AgreementHolder.decryptToString(new byte[]{}, 80));
        String packageName = context.getPackageName();
        intent.putExtra(AgreementHolder.decryptToString(new byte[]{}, 174), packageName);
        // If bindService returns false, the method skips the wait and returns an empty string.
        if (context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
            try {
                // This blocks with no time limit until onServiceConnected puts the binder.
                // Connection callbacks arrive on the main thread, so this method must be called
                // from another thread.
                IBinder binder = binderQueue.take();
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String result;
                try {
                    data.writeInterfaceToken(KeyedDecryptor.decryptToString(new byte[]{}, 105));
                    binder.transact(3, data, reply, 0);
                    // readException rethrows an error reported by the service, and the catch turns
                    // it into an empty result.
                    reply.readException();
                    result = reply.readString();
                } catch (Throwable throwable) {
                    // Both exit paths recycle the parcels and unbind, so the next call binds again
                    // from scratch.
                    data.recycle();
                    reply.recycle();
                    context.unbindService(serviceConnection);
                    return "";
                }
                data.recycle();
                reply.recycle();
                context.unbindService(serviceConnection);
                return result;
            } catch (Exception e) {
            }
        }
        return "";
    }
}
