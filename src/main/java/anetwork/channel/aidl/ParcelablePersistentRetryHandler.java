/*
 * Defines a Binder interface with a single call, getRetryUrl, plus the plumbing to cross
 * processes. Stub.asInterface hands back the local Stub when the binder lives in the same process,
 * and otherwise a Proxy. The Proxy writes the descriptor token and sends TRANSACTION_getRetryUrl.
 * The remote Stub's onTransact checks the token, runs getRetryUrl, and writes a no-exception
 * marker and then the string, which the Proxy reads in that order.
 */
package anetwork.channel.aidl;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

public interface ParcelablePersistentRetryHandler extends android.os.IInterface {
	static abstract class Stub extends android.os.Binder implements ParcelablePersistentRetryHandler {
		private static final String DESCRIPTOR = "anetwork.channel.aidl.ParcelablePersistentRetryHandler";

		public Stub() {
			// Registering the descriptor makes queryLocalInterface on this binder return this
			// object, which asInterface needs for its same-process shortcut.
			this.attachInterface(this, DESCRIPTOR);
		}

		public static ParcelablePersistentRetryHandler asInterface(android.os.IBinder obj) {H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
			if ((obj == null)) {
				return null;
			}
			android.os.IInterface iin = (android.os.IInterface)obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof ParcelablePersistentRetryHandler))) {
				return ((ParcelablePersistentRetryHandler)iin);
			}
			return new ParcelablePersistentRetryHandler.Stub.Proxy(obj);
		}

		public android.os.IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
				throws android.os.RemoteException {H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
            switch(code) {
                // Answers the framework's descriptor query so a caller can check which interface
                // this binder implements.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getRetryUrl: {
                    // Throws SecurityException when the token the proxy wrote does not match
                    // DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    String result = this.getRetryUrl();
                    reply.writeNoException();
					reply.writeString(result);
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

		static class Proxy implements ParcelablePersistentRetryHandler {
			private android.os.IBinder mRemote;

			Proxy(android.os.IBinder remote) {
				mRemote = remote;
			}

			public android.os.IBinder asBinder() {H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
				return mRemote;
			}

			public java.lang.String getInterfaceDescriptor() {H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
				return Stub.DESCRIPTOR;
			}

			@Override
			public String getRetryUrl() throws android.os.RemoteException {H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(Stub.TRANSACTION_getRetryUrl, _data, _reply, 0);
					// If the remote side wrote an exception instead of the no-exception marker,
					// this rethrows it before the string is read.
					_reply.readException();
					_result = _reply.readString();
                } finally {
					// The pooled parcels go back to the pool even when transact or readException
					// throws.
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}
		}

		/**
		 * Both ends must use the same code. FIRST_CALL_TRANSACTION is the lowest value open to
		 * user-defined calls.
		 */
		static final int TRANSACTION_getRetryUrl = (android.os.IBinder.FIRST_CALL_TRANSACTION);
	}

	public String getRetryUrl() throws android.os.RemoteException;
}
