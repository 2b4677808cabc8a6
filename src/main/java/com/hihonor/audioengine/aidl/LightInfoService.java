/*
 * Binder interface to a light-info service with eight calls: configuration, enabled and running
 * queries, callback registration, and start, pause, resume and reset. Stub maps incoming
 * transaction codes 1 to 8 onto the abstract methods, and Proxy2 sends each call with the same
 * code and argument order: 1 setConfig, 2 isEnabled, 3 registerCallback, 4 start, 5 isRunning, 6
 * pause, 7 resume, 8 reset. registerCallback and start go out with flag 1 and no reply parcel, and
 * their stub cases write no reply. registerCallback carries a LightInfoCallback binder through
 * which the service can later call onLightChanged. When a proxy's transact returns false, the call
 * is repeated on sDefaultImpl if one is set.
 */
package com.hihonor.audioengine.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface LightInfoService extends IInterface {
    boolean isEnabled() throws RemoteException;

    boolean isRunning() throws RemoteException;

    void pause() throws RemoteException;

    void registerCallback(LightInfoCallback lightInfoCallback) throws RemoteException;

    void reset() throws RemoteException;

    void resume() throws RemoteException;

    void setConfig(String str) throws RemoteException;

    void start() throws RemoteException;

    public static abstract class Stub extends Binder implements LightInfoService {
        /**
         * Returns null for a null binder, the local object when queryLocalInterface yields a
         * LightInfoService, and a new Proxy2 in every other case.
         */
        public static LightInfoService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.hihonor.android.magicx.media.audioengine.IHnLightInfoService");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof LightInfoService)) {
                return new Proxy2(iBinder);
            }
            return (LightInfoService) queryLocalInterface;
        }

        public static LightInfoService getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Checked before the switch: the descriptor string is written as the reply, and the
            // data parcel is not read.
            if (code == 1598968902) {
                reply.writeString("com.hihonor.android.magicx.media.audioengine.IHnLightInfoService");
                return true;
            }
            switch (code) {
                case 1:
                    // Each case first checks the interface token, then reads arguments in the
                    // order the proxy wrote them; setConfig's single string is read here.
                    data.enforceInterface("com.hihonor.android.magicx.media.audioengine.IHnLightInfoService");
                    setConfig(data.readString());
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface("com.hihonor.android.magicx.media.audioengine.IHnLightInfoService");
                    boolean isEnabled = isEnabled();
                    reply.writeNoException();
                    // Booleans travel as an int, 1 for true and 0 for false, written after the
                    // no-exception header that the proxy reads first.
                    reply.writeInt(isEnabled ? 1 : 0);
                    return true;
                case 3:
                    data.enforceInterface("com.hihonor.android.magicx.media.audioengine.IHnLightInfoService");
                    // readStrongBinder yields the sender's callback binder. asInterface then
                    // returns the local object if the binder is in the same process, a
                    // LightInfoCallback proxy otherwise, or null if the sender wrote null.
                    registerCallback(LightInfoCallback.Stub.asInterface(data.readStrongBinder()));
                    // No writeNoException here, because the proxy sends this call with flag 1 and
                    // a null reply parcel and reads nothing back.
                    return true;
                case 4:
                    data.enforceInterface("com.hihonor.android.magicx.media.audioengine.IHnLightInfoService");
                    start();
                    // Like registerCallback, start writes nothing to the reply, matching the proxy
                    // that sends it with flag 1.
                    return true;
                case 5:
                    data.enforceInterface("com.hihonor.android.magicx.media.audioengine.IHnLightInfoService");
                    boolean isRunning = isRunning();
                    reply.writeNoException();
                    reply.writeInt(isRunning ? 1 : 0);
                    return true;
                case 6:
                    data.enforceInterface("com.hihonor.android.magicx.media.audioengine.IHnLightInfoService");
                    // pause, resume and reset take no arguments and write only the no-exception
                    // header, which their proxies read with readException.
                    pause();
                    reply.writeNoException();
                    return true;
                case 7:
                    data.enforceInterface("com.hihonor.android.magicx.media.audioengine.IHnLightInfoService");
                    resume();
                    reply.writeNoException();
                    return true;
                case 8:
                    data.enforceInterface("com.hihonor.android.magicx.media.audioengine.IHnLightInfoService");
                    reset();
                    reply.writeNoException();
                    return true;
                default:
                    // Unknown codes go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy2 implements LightInfoService {
            /**
             * Null by default; each proxy method consults it only when transact returns false.
             */
            public static LightInfoService sDefaultImpl;
            private IBinder mRemote;

            public Proxy2(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override // com.hihonor.audioengine.aidl.LightInfoService
            public void registerCallback(LightInfoCallback lightInfoCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hihonor.android.magicx.media.audioengine.IHnLightInfoService");
                    // A null callback is sent as a null binder, which the stub's asInterface turns
                    // back into null.
                    data.writeStrongBinder(lightInfoCallback != null ? lightInfoCallback.asBinder() : null);
                    // Flag 1 with a null reply parcel means the caller does not wait for a result
                    // and no remote exception is read back; only the data parcel needs recycling.
                    boolean transact = this.mRemote.transact(3, data, null, 1);
                    // On a false transact the call is repeated on sDefaultImpl if one is set;
                    // otherwise nothing more happens and no exception is raised.
                    if (!transact && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().registerCallback(lightInfoCallback);
                    }
                } finally {
                    data.recycle();
                }
            }

            @Override // com.hihonor.audioengine.aidl.LightInfoService
            public void setConfig(String str) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hihonor.android.magicx.media.audioengine.IHnLightInfoService");
                    data.writeString(str);
                    // Flag 0 waits for the reply; readException then rethrows any exception the
                    // service wrote after running setConfig.
                    boolean transact = this.mRemote.transact(1, data, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setConfig(str);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.hihonor.audioengine.aidl.LightInfoService
            public boolean isEnabled() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // Stays false unless the reply int is nonzero, so a reply of 1 gives true and 0
                // gives false.
                boolean result = false;
                try {
                    data.writeInterfaceToken("com.hihonor.android.magicx.media.audioengine.IHnLightInfoService");
                    boolean transact = this.mRemote.transact(2, data, reply, 0);
                    // The fallback's answer is returned directly without reading the reply; the
                    // finally block still recycles both parcels.
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isEnabled();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                // Returns the wrapped remote binder rather than the proxy, so passing this object
                // across Binder sends the original remote object.
                return this.mRemote;
            }

            @Override // com.hihonor.audioengine.aidl.LightInfoService
            public void start() throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hihonor.android.magicx.media.audioengine.IHnLightInfoService");
                    // Sent with flag 1 and no reply parcel, matching stub case 4, which writes
                    // nothing back.
                    boolean transact = this.mRemote.transact(4, data, null, 1);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().start();
                    }
                } finally {
                    data.recycle();
                }
            }

            @Override // com.hihonor.audioengine.aidl.LightInfoService
            public boolean isRunning() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken("com.hihonor.android.magicx.media.audioengine.IHnLightInfoService");
                    // Uses code 5, with the same reply layout as isEnabled: an exception header
                    // followed by an int.
                    boolean transact = this.mRemote.transact(5, data, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isRunning();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.hihonor.audioengine.aidl.LightInfoService
            public void pause() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hihonor.android.magicx.media.audioengine.IHnLightInfoService");
                    // pause, resume and reset each send only the interface token, wait for the
                    // reply, and check it for an exception; a false transact falls back to
                    // sDefaultImpl when one is set.
                    boolean transact = this.mRemote.transact(6, data, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().pause();
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.hihonor.audioengine.aidl.LightInfoService
            public void resume() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hihonor.android.magicx.media.audioengine.IHnLightInfoService");
                    boolean transact = this.mRemote.transact(7, data, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().resume();
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.hihonor.audioengine.aidl.LightInfoService
            public void reset() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hihonor.android.magicx.media.audioengine.IHnLightInfoService");
                    boolean transact = this.mRemote.transact(8, data, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().reset();
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
