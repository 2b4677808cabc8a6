/*
 * Binder interface to a video service with four calls: setSource (code 1, string argument),
 * getItems (code 2, returns a list), isSupported (code 3, int argument) and isReady (code 4, no
 * argument). Stub unpacks each transaction in onTransact and calls the matching abstract method.
 * Proxy2 packs the same codes and arguments, sends every call with flag 0 and reads the exception
 * header before any result. asInterface returns the local object in the same process and wraps the
 * binder in Proxy2 otherwise. When a proxy's transact returns false, sDefaultImpl answers the call
 * if one is set.
 */
package com.hihonor.audioengine.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface VideoService extends IInterface {
    List getItems() throws RemoteException;

    boolean isReady() throws RemoteException;

    boolean isSupported(int type) throws RemoteException;

    void setSource(String str) throws RemoteException;

    public static abstract class Stub extends Binder implements VideoService {
        public static VideoService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.hihonor.android.magicx.media.audioengine.IHnVideoService");
            // The instanceof test also rejects null, so any binder without a matching local
            // interface gets wrapped in a proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof VideoService)) {
                return new Proxy2(iBinder);
            }
            return (VideoService) queryLocalInterface;
        }

        public static VideoService getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes 1 to 4 are tested in turn. Any other code, apart from the descriptor request,
            // goes to Binder's default handling.
            if (code != 1) {
                if (code != 2) {
                    if (code != 3) {
                        if (code != 4) {
                            // For this code the stub writes its descriptor string as the reply and
                            // reads nothing from the data parcel.
                            if (code == 1598968902) {
                                reply.writeString("com.hihonor.android.magicx.media.audioengine.IHnVideoService");
                                return true;
                            } else {
                                return super.onTransact(code, data, reply, flags);
                            }
                        } else {
                            data.enforceInterface("com.hihonor.android.magicx.media.audioengine.IHnVideoService");
                            boolean isReady = isReady();
                            reply.writeNoException();
                            // The boolean is sent as 1 or 0 after the no-exception header; the
                            // proxy treats any nonzero value as true.
                            reply.writeInt(isReady ? 1 : 0);
                            return true;
                        }
                    } else {
                        data.enforceInterface("com.hihonor.android.magicx.media.audioengine.IHnVideoService");
                        // The int argument is read before the call, in the order the proxy wrote
                        // it after the interface token.
                        boolean isSupported = isSupported(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(isSupported ? 1 : 0);
                        return true;
                    }
                } else {
                    data.enforceInterface("com.hihonor.android.magicx.media.audioengine.IHnVideoService");
                    List items = getItems();
                    reply.writeNoException();
                    // writeList writes the list's size followed by each element tagged by its
                    // type, and the proxy reads it back with readArrayList; a null list comes back
                    // as null.
                    reply.writeList(items);
                    return true;
                }
            } else {
                data.enforceInterface("com.hihonor.android.magicx.media.audioengine.IHnVideoService");
                setSource(data.readString());
                reply.writeNoException();
                return true;
            }
        }

        public static class Proxy2 implements VideoService {
            /**
             * Null by default; each proxy method consults it only when transact returns false.
             */
            public static VideoService sDefaultImpl;
            private IBinder mRemote;

            public Proxy2(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override // com.hihonor.audioengine.aidl.VideoService
            public void setSource(String str) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hihonor.android.magicx.media.audioengine.IHnVideoService");
                    data.writeString(str);
                    // Flag 0 makes the caller wait; readException then rethrows any exception the
                    // service wrote while running setSource.
                    boolean transact = this.mRemote.transact(1, data, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setSource(str);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.hihonor.audioengine.aidl.VideoService
            public List getItems() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hihonor.android.magicx.media.audioengine.IHnVideoService");
                    boolean transact = this.mRemote.transact(2, data, reply, 0);
                    // The test is the inverse of the other methods. The reply is read when
                    // transact succeeded or when no default is set, and only a failed transact
                    // with a default set calls getItems on the default.
                    if (transact || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // Elements are rebuilt with this class's class loader, so their types must
                        // be loadable by it; the result is the ArrayList read from the reply.
                        return reply.readArrayList(getClass().getClassLoader());
                    }
                    List items = Stub.getDefaultImpl().getItems();
                    return items;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.hihonor.audioengine.aidl.VideoService
            public boolean isSupported(int type) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // Stays false unless the reply int is nonzero: a reply of 1 gives true and 0 gives
                // false.
                boolean result = false;
                try {
                    data.writeInterfaceToken("com.hihonor.android.magicx.media.audioengine.IHnVideoService");
                    data.writeInt(type);
                    boolean transact = this.mRemote.transact(3, data, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        // Returning from inside the try still runs the finally block, so both
                        // parcels are recycled on this path too.
                        return Stub.getDefaultImpl().isSupported(type);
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
                // Returns the remote binder rather than the proxy, so passing this object across
                // Binder sends the original remote object.
                return this.mRemote;
            }

            @Override // com.hihonor.audioengine.aidl.VideoService
            public boolean isReady() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken("com.hihonor.android.magicx.media.audioengine.IHnVideoService");
                    // Code 4 carries no arguments: only the interface token is written before the
                    // transact.
                    boolean transact = this.mRemote.transact(4, data, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isReady();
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
        }
    }
}
