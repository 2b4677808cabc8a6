/*
 * Binder interface for a callback that receives a float light level. Stub is the receiving side:
 * onTransact checks the interface token, reads the float from transaction 1 and calls
 * onLightChanged. Proxy2 is the sending side: it writes the token and the float into a parcel and
 * transacts on the remote binder. asInterface picks between them, returning the local object when
 * the binder lives in the same process and a Proxy2 otherwise. Both sides must use the same
 * descriptor string, transaction code and parcel layout.
 */
package com.hihonor.audioengine.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface LightInfoCallback extends IInterface {
    void onLightChanged(float level) throws RemoteException;

    public static abstract class Stub extends Binder implements LightInfoCallback {
        public Stub() {
            // Registers this object under the descriptor so queryLocalInterface in asInterface
            // returns it directly for in-process binders.
            attachInterface(this, "com.hihonor.android.magicx.media.audioengine.IHnLightInfoCallBack");
        }

        public static LightInfoCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.hihonor.android.magicx.media.audioengine.IHnLightInfoCallBack");
            // The instanceof test also rejects null, so any binder without a matching local
            // interface gets wrapped in a proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof LightInfoCallback)) {
                return new Proxy2(iBinder);
            }
            return (LightInfoCallback) queryLocalInterface;
        }

        public static LightInfoCallback getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        @Override // android.os.Binder
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                // For this code the stub writes its descriptor string as the reply and does not
                // read the data parcel.
                if (code == 1598968902) {
                    reply.writeString("com.hihonor.android.magicx.media.audioengine.IHnLightInfoCallBack");
                    return true;
                } else {
                    return super.onTransact(code, data, reply, flags);
                }
            } else {
                // Throws if the caller's interface token differs from this descriptor, before the
                // float is read.
                data.enforceInterface("com.hihonor.android.magicx.media.audioengine.IHnLightInfoCallBack");
                onLightChanged(data.readFloat());
                reply.writeNoException();
                return true;
            }
        }

        public static class Proxy2 implements LightInfoCallback {
            /**
             * Null by default. It is consulted only when transact returns false; if it is still
             * null, the proxy falls through to readException.
             */
            public static LightInfoCallback sDefaultImpl;
            private IBinder mRemote;

            public Proxy2(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override // com.hihonor.audioengine.aidl.LightInfoCallback
            public void onLightChanged(float f) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hihonor.android.magicx.media.audioengine.IHnLightInfoCallBack");
                    data.writeFloat(f);
                    // Flag 0 makes the call wait for the reply, so readException can rethrow an
                    // exception written by the remote side.
                    boolean transact = this.mRemote.transact(1, data, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onLightChanged(f);
                    } else {
                        reply.readException();
                    }
                } finally {
                    // Both parcels go back to the pool on every path, including when readException
                    // or the fallback throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }
        }
    }
}
