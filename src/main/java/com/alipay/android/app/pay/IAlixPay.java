/*
 * Defines a Binder IPC contract for a payment service and both ends of it. The Stub unpacks
 * incoming transactions and dispatches them to the abstract methods a service implements, while
 * the Proxy packs a caller's arguments into a Parcel and sends them across the IBinder. Each call
 * is identified by a transaction code, and both sides must write and read arguments and results in
 * the same order for that code. Callers get an instance through Stub.asInterface, which returns
 * the local object when the binder lives in the same process and wraps a remote one in a Proxy
 * otherwise. Callback registration passes an IAlixPayCallback binder so the service can call back
 * into the client.
 */
package com.alipay.android.app.pay;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.pnf.dex2jar2;

public interface IAlixPay extends IInterface {

	public abstract class Stub extends Binder implements IAlixPay {
		/**
		 * Interface token the Proxy writes before its arguments and enforceInterface checks in
		 * onTransact; both ends must use the identical string or the call is rejected.
		 */
		private static final String DESCRIPTOR = "com.alipay.android.app.pay.IAlixPay";

		/**
		 * Transaction codes are offsets from FIRST_CALL_TRANSACTION, so pay is
		 * FIRST_CALL_TRANSACTION + 0 and unregisterCallback is FIRST_CALL_TRANSACTION + 6;
		 * changing the numbering on one side only makes the peer dispatch to the wrong method.
		 */
		static final int TRANSACTION_pay = (IBinder.FIRST_CALL_TRANSACTION + 0);
		static final int TRANSACTION_payWithURL = (IBinder.FIRST_CALL_TRANSACTION + 1);
		static final int TRANSACTION_checkAccountIfExist = (IBinder.FIRST_CALL_TRANSACTION + 2);
		static final int TRANSACTION_manager = (IBinder.FIRST_CALL_TRANSACTION + 3);
		static final int TRANSACTION_loadTID = (IBinder.FIRST_CALL_TRANSACTION + 4);
		static final int TRANSACTION_registerCallback = (IBinder.FIRST_CALL_TRANSACTION + 5);
		static final int TRANSACTION_unregisterCallback = (IBinder.FIRST_CALL_TRANSACTION + 6);

		public Stub() {
			// Registers this object under DESCRIPTOR so queryLocalInterface on the same binder
			// returns it, which lets asInterface skip the Proxy in-process.
			this.attachInterface(this, DESCRIPTOR);
		}

		public static IAlixPay asInterface(IBinder iBinder) {
			if (iBinder == null)
				return null;

			IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);

			// A local hit is returned directly so in-process calls bypass parceling; a binder from
			// another process yields null here and is wrapped in a Proxy.
			return (iInterface != null && iInterface instanceof IAlixPay) ? (IAlixPay) iInterface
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
			boolean retVal = true;

			switch (code) {
			// The framework's descriptor query is answered with the token alone, without
			// enforceInterface.
			case INTERFACE_TRANSACTION: {
				reply.writeString(DESCRIPTOR);
				break;
			}
			case TRANSACTION_pay: {
				// enforceInterface consumes the token the Proxy wrote first, so the string read
				// next lines up with the argument the Proxy wrote after it.
				data.enforceInterface(DESCRIPTOR);

				String orderInfo = pay(data.readString());

				// writeNoException has to come before the result because the Proxy calls
				// readException before it reads the value.
				reply.writeNoException();
				reply.writeString(orderInfo);
				break;
			}
			case TRANSACTION_payWithURL: {
				data.enforceInterface(DESCRIPTOR);

				String url = payWithURL(data.readString());

				reply.writeNoException();
				reply.writeString(url);
				break;
			}
			case TRANSACTION_checkAccountIfExist: {
				data.enforceInterface(DESCRIPTOR);

				boolean success = checkAccountIfExist();

				reply.writeNoException();
				// Booleans travel as an int, 1 for true and 0 for false; the Proxy treats any
				// nonzero value as true.
				reply.writeInt(success ? 1 : 0);
				break;
			}
			case TRANSACTION_manager: {
				data.enforceInterface(DESCRIPTOR);

				boolean sucess = manager(data.readString());

				reply.writeNoException();
				reply.writeInt(sucess ? 1 : 0);
				break;
			}
			case TRANSACTION_loadTID: {
				data.enforceInterface(DESCRIPTOR);

				String tid = loadTID();

				reply.writeNoException();
				reply.writeString(tid);
				break;
			}
			case TRANSACTION_registerCallback: {
				data.enforceInterface(DESCRIPTOR);

				// The strong binder is turned back into a callback by
				// IAlixPayCallback.Stub.asInterface, which returns null for a null binder, so
				// registerCallback may receive null.
				registerCallback(IAlixPayCallback.Stub
						.asInterface(data.readStrongBinder()));

				reply.writeNoException();
				break;
			}

			case TRANSACTION_unregisterCallback: {
				data.enforceInterface(DESCRIPTOR);

				unregisterCallback(IAlixPayCallback.Stub
						.asInterface(data.readStrongBinder()));

				reply.writeNoException();
				break;
			}

			default: {
				// Unknown codes fall through to Binder.onTransact, whose return value becomes this
				// method's result.
				retVal = super.onTransact(code, data, reply, flags);
			}
			}

			return retVal;
		}

		/**
		 * Client-side implementation that forwards each call to mRemote; each method obtains two
		 * Parcels and recycles both in finally, even when transact or readException throws.
		 */
		static class Proxy implements IAlixPay {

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
			public String pay(String info) throws RemoteException {
				dex2jar2.setActive(dex2jar2.isActive() ? 1 : 0);
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				String retPayInfo = "";

				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeString(info);

					// Flags 0 makes this a blocking two-way call that returns only after the reply
					// Parcel has been filled.
					mRemote.transact(TRANSACTION_pay, data, reply, 0);

					// Rethrows an exception the remote side wrote into reply, before the result is
					// read.
					reply.readException();

					retPayInfo = reply.readString();
				} finally {
					reply.recycle();
					data.recycle();
				}

				return retPayInfo;
			}

			@Override
			public String payWithURL(String data0) throws RemoteException {
				dex2jar2.setActive(dex2jar2.isActive() ? 1 : 0);
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				String url = "";

				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeString(data0);

					mRemote.transact(TRANSACTION_payWithURL, data, reply, 0);

					reply.readException();

					url = reply.readString();
				} finally {
					reply.recycle();
					data.recycle();
				}

				return url;
			}

			@Override
			public boolean checkAccountIfExist() throws RemoteException {
				dex2jar2.setActive(dex2jar2.isActive() ? 1 : 0);
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				boolean success = false;

				try {
					data.writeInterfaceToken(DESCRIPTOR);

					mRemote.transact(TRANSACTION_checkAccountIfExist, data,
							reply, 0);

					reply.readException();

					success = reply.readInt() != 0;
				} finally {
					reply.recycle();
					data.recycle();
				}

				return success;
			}

			@Override
			public boolean manager(String url) throws RemoteException {
				dex2jar2.setActive(dex2jar2.isActive() ? 1 : 0);
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				boolean sucess = false;

				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeString(url);

					mRemote.transact(TRANSACTION_manager, data, reply, 0);

					reply.readException();

					sucess = reply.readInt() != 0;
				} finally {
					reply.recycle();
					data.recycle();
				}

				return sucess;
			}

			@Override
			public String loadTID() throws RemoteException {
				dex2jar2.setActive(dex2jar2.isActive() ? 1 : 0);
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				String tid = "";

				try {
					data.writeInterfaceToken(DESCRIPTOR);

					mRemote.transact(TRANSACTION_loadTID, data, reply, 0);

					reply.readException();

					tid = reply.readString();
				} finally {
					reply.recycle();
					data.recycle();
				}

				return tid;
			}

			@Override
			public void registerCallback(IAlixPayCallback callback)
					throws RemoteException {
				dex2jar2.setActive(dex2jar2.isActive() ? 1 : 0);
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try {
					data.writeInterfaceToken(DESCRIPTOR);

					// A null callback is sent as a null binder, which the Stub turns back into a
					// null IAlixPayCallback.
					data.writeStrongBinder((callback != null ? callback.asBinder() : null));

					mRemote.transact(TRANSACTION_registerCallback, data, reply, 0);

					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void unregisterCallback(IAlixPayCallback callback)
					throws RemoteException {
				dex2jar2.setActive(dex2jar2.isActive() ? 1 : 0);
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try {
					data.writeInterfaceToken(DESCRIPTOR);

					data.writeStrongBinder((callback != null ? callback.asBinder(): null));

					mRemote.transact(TRANSACTION_unregisterCallback, data,	reply, 0);

					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

		}
	}

	/**
	 * Methods implemented by the service side and by Proxy; argument and result types must match
	 * what onTransact reads and writes for each transaction code.
	 */
	boolean manager(String data0) throws RemoteException;

	boolean checkAccountIfExist() throws RemoteException;

	String payWithURL(String data0) throws RemoteException;

	String pay(String data0) throws RemoteException;

	void registerCallback(IAlixPayCallback cb) throws RemoteException;

	void unregisterCallback(IAlixPayCallback cb) throws RemoteException;
	
	String loadTID() throws RemoteException;
}
