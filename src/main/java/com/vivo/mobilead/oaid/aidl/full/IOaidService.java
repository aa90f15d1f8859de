/*
 * Binder client for a service with getOAID and isSupport. It is built like the other proxies but
 * uses different transaction codes: getOAID uses 3 and isSupport uses 1. asInterface returns a
 * local implementation registered under the descriptor from StringDecoderA, or else an OaidProxy
 * around the binder. A failed transact is redirected to the static sDefaultImpl when one is set;
 * otherwise the reply is read.
 */
package com.vivo.mobilead.oaid.aidl.full;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.crypto.ByteStringDecrypter;
import app.crypto.StringDecoderA;

public interface IOaidService
		extends IInterface {

	String getOAID()
			throws RemoteException;

	boolean isSupport()
			throws RemoteException;

	public static abstract class OaidStub
			extends Binder
			implements IOaidService {


		public static IOaidService asInterface(IBinder binder) {
			if (binder == null) {
				return null;
			}
			// This descriptor comes from StringDecoderA, while the token written in isSupport
			// comes from ByteStringDecrypter.
			IInterface iInterface = binder.queryLocalInterface(StringDecoderA.decode(new byte[]{}, 37));
			if (iInterface != null && (iInterface instanceof IOaidService)) {
				return (IOaidService) iInterface;
			}
			return new OaidProxy(binder);
		}

		public static IOaidService getDefaultImpl() {
			return OaidProxy.sDefaultImpl;
		}

		public static class OaidProxy implements IOaidService {
			public static IOaidService sDefaultImpl;
			private IBinder mRemote;

			public OaidProxy(IBinder remote) {
				mRemote = remote;
			}

			@Override
			public String getOAID() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(StringDecoderA.decode(new byte[]{}, 240));
					// Code 3 reaches getOAID on this service, unlike code 1 in IOaidServiceExt, so
					// the two proxies cannot be swapped for the same binder.
					if (!mRemote.transact(3, data, reply, 0) && OaidStub.getDefaultImpl() != null) {
						return OaidStub.getDefaultImpl().getOAID();
					}
					reply.readException();
					return reply.readString();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public boolean isSupport() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(ByteStringDecrypter.decryptToString(new byte[] {51, 98, 76, 102, 56, 90, 68, 106, 108, 117, 88, 76, 112, 116, 87, 48, 109, 115, 109, 56, 122, 76, 122, 81, 116, 100, 105, 57, 48, 54, 102, 71, 116, 77, 50, 74, 119, 73, 83, 113, 52, 54, 102, 79, 113, 117, 117, 67, 53, 111, 114, 68, 114, 100, 109, 56, 122, 113, 106, 74, 113, 115, 56, 61, 10}, 190));
					boolean supported = false;
					if (!mRemote.transact(1, data, reply, 0) && OaidStub.getDefaultImpl() != null) {
						return OaidStub.getDefaultImpl().isSupport();
					}
					reply.readException();
					// readInt returning 0 gives false, and any other value gives true.
					if (reply.readInt() != 0) {
						supported = true;
					}
					return supported;
				} finally {
					// The parcels are recycled in reverse order of obtaining, on every exit path
					// including exceptions.
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}
		}
	}
}
