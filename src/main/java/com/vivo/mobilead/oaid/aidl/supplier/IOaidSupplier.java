/*
 * Binder client for a supplier interface with two calls. isOaidSupported is sent as transaction
 * code 2 and answered with an int, and getOaid is sent as code 1 and answered with a string.
 * asInterface returns a local IOaidSupplier found under the StringDecoderA descriptor, or else
 * wraps the binder in SupplierProxy. Each proxy call uses fresh parcels, writes an interface token
 * first, and consults the static sDefaultImpl only if transact returns false.
 */
package com.vivo.mobilead.oaid.aidl.supplier;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.crypto.StringDecoderA;

public interface IOaidSupplier
		extends IInterface {
	boolean isOaidSupported() throws RemoteException;

	String getOaid() throws RemoteException;


	public static abstract class SupplierStub
			extends Binder
			implements IOaidSupplier {

		public static IOaidSupplier asInterface(IBinder binder) {
			if (binder == null) {
				return null;
			}
			// A local object that does not implement IOaidSupplier is ignored, and the binder is
			// wrapped in a proxy instead.
			IInterface iInterface = binder.queryLocalInterface(StringDecoderA.decode(new byte[]{}, 137));
			if (iInterface != null && (iInterface instanceof IOaidSupplier)) {
				return (IOaidSupplier) iInterface;
			}
			return new SupplierProxy(binder);
		}

		public static IOaidSupplier getDefaultImpl() {
			return SupplierProxy.sDefaultImpl;
		}

		public static class SupplierProxy implements IOaidSupplier {
			/**
			 * Null until assigned, and while null no fallback happens.
			 */
			public static IOaidSupplier sDefaultImpl;
			private IBinder mRemote;

			public SupplierProxy(IBinder remote) {
				mRemote = remote;
			}

			@Override
			public boolean isOaidSupported() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(StringDecoderA.decode(new byte[] {-59, -86, -57, -23, -100, -13, -105, -2, -115, -93, -52, -68, -39, -73, -45, -74, -64, -87, -54, -81, -127, -32, -119, -19, -127, -81, -32, -112, -11, -101, -33, -70, -52, -91, -58, -93, -22, -114, -21, -123, -15, -104, -2, -105, -14, -128, -45, -74, -60, -78, -37, -72, -35}, 166));
					boolean supported = false;
					// With no default set, a false transact still continues to readException and
					// readInt on the reply parcel.
					if (!mRemote.transact(2, data, reply, 0) && SupplierStub.getDefaultImpl() != null) {
						return SupplierStub.getDefaultImpl().isOaidSupported();
					}
					reply.readException();
					// 0 maps to false, and any other int maps to true.
					if (reply.readInt() != 0) {
						supported = true;
					}
					return supported;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public String getOaid() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(StringDecoderA.decode(new byte[]{}, 230));
					// Code 1 selects getOaid and code 2 selects isOaidSupported; both must match
					// the service's numbering.
					if (!mRemote.transact(1, data, reply, 0) && SupplierStub.getDefaultImpl() != null) {
						return SupplierStub.getDefaultImpl().getOaid();
					}
					reply.readException();
					return reply.readString();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public IBinder asBinder() {
				// Returns the wrapped binder unchanged, so callers can reach the underlying
				// IBinder directly.
				return mRemote;
			}
		}
	}
}
