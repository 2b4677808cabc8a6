/*
 * Defines the Binder contract the service uses to call back into a client, with one call,
 * startActivity, that takes two strings, an int and an optional Bundle. The Proxy writes these
 * after the interface token in that order, and the Stub's onTransact reads them back in the same
 * order before dispatching to the client's implementation. Instances reach the service through
 * IAlixPay.registerCallback.
 */
package com.alipay.android.app.pay;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.pnf.dex2jar2;

public interface IAlixPayCallback extends IInterface {

	public abstract class Stub extends Binder implements IAlixPayCallback {

		private static final String DESCRIPTOR = "com.alipay.android.app.pay.IAlixPayCallback";

		static final int TRANSACTION_startActivity = (IBinder.FIRST_CALL_TRANSACTION + 0);

		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		public static IAlixPayCallback asInterface(IBinder iBinder) {
			if (iBinder == null)
				return null;

			IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);

			return (iInterface != null && iInterface instanceof IAlixPayCallback) ? (IAlixPayCallback) iInterface
					: new Proxy(iBinder);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply,
				int flags) throws RemoteException {
			dex2jar2.setActive(dex2jar2.isActive() ? 1 : 0);
			boolean result = true;

			switch (code) {
			case INTERFACE_TRANSACTION: {
				reply.writeString(DESCRIPTOR);
				break;
			}
			case TRANSACTION_startActivity: {
				data.enforceInterface(DESCRIPTOR);

				// Java evaluates arguments left to right, so these reads follow the Proxy's write
				// order: two strings, an int, then an int flag saying whether a Bundle follows; a
				// flag of 0 gives a null Bundle and no Bundle data is read.
				startActivity(data.readString(), data.readString(), data
						.readInt(), (data.readInt() != 0 ? (Bundle) Bundle.CREATOR
						.createFromParcel(data) : null));

				reply.writeNoException();

				break;
			}
			default: {
				result = super.onTransact(code, data, reply, flags);
			}
			}

			return result;
		}

		static class Proxy implements IAlixPayCallback {

			private IBinder mRemote;

			Proxy(IBinder iBinder) {
				this.mRemote = iBinder;
			}

			@Override
			public IBinder asBinder() {
				return this.mRemote;
			}

			public String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			@Override
			public void startActivity(String data0, String data1, int data2,
					Bundle data3) throws RemoteException {
				dex2jar2.setActive(dex2jar2.isActive() ? 1 : 0);
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try {
					data.writeInterfaceToken(DESCRIPTOR);

					data.writeString(data0);
					data.writeString(data1);
					data.writeInt(data2);

					// The Bundle is preceded by a presence flag, 1 followed by its contents or 0
					// alone, because onTransact reads this int before it decides whether to call
					// Bundle.CREATOR.
					if (data3 != null) {
						data.writeInt(1);
						data3.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}

					mRemote.transact(TRANSACTION_startActivity, data, reply, 0);

					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}
		}
	}

	void startActivity(String data0, String data1, int data2, Bundle data3)
			throws RemoteException;
}
