/*
 * Binds to a service named by an action and an explicit component, waits for its binder, then
 * makes one raw Binder transaction and reads a string reply as the result. The ServiceConnection
 * callback passes the binder to getId through a one-slot blocking queue. Because Android delivers
 * onServiceConnected on the main thread, getId must be called off the main thread or it waits
 * forever.
 */
package com.vivo.mobilead.antifraud.deviceid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;

import java.util.concurrent.LinkedBlockingQueue;

import app.crypto.ByteStringDecrypter;

/**
 * 通过绑定服务并调用其Binder接口获取ID
 */
public final class ServiceIdProvider extends IdProvider {

    private Context context;
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName component, IBinder binder) {
            try {
                binderQueue.put(binder);
            } catch (Exception e) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName component) {
        }
    };
    /**
     * With a capacity of one, a binder that has not yet been taken makes any later put wait.
     */
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);

    public ServiceIdProvider(Context context) {
        this.context = context;
    }

    @Override
    public final String getId() {
        String ali = "";
        Intent intent = new Intent();
        intent.setAction( ByteStringDecrypter.decryptToString(new byte[]{},94));
        intent.setComponent(new ComponentName(ByteStringDecrypter.decryptToString(new byte[]{},113),ByteStringDecrypter.decryptToString(new byte[]{},89)));

        // Flag 1 is BIND_AUTO_CREATE, so the service is created if it is not already running.
        if (context.bindService(intent, connection, 1)) {
            try {
                // take has no timeout, so getId does not return until the service connects.
                IBinder binder = binderQueue.take();
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(ByteStringDecrypter.decryptToString(new byte[]{},156));
                    binder.transact(3, data, reply, 0);
                    // readException rethrows an error the service wrote into the reply, and the
                    // catch then leaves the empty result.
                    reply.readException();
                    ali = reply.readString();
                    // Unbinding happens only after the transaction and both reads succeed; an
                    // exception thrown earlier skips it.
                    context.unbindService(connection);
                } catch (Throwable ex) {
                }
                // Both parcels are recycled after the inner try whether or not it threw.
                data.recycle();
                reply.recycle();
            } catch (Exception exception) {
            }
        }
        return ali;
    }
}
