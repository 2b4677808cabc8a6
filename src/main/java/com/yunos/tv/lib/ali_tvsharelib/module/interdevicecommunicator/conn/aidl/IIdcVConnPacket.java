/*
 * Defines a Binder interface for a packet that can be prepared, sized, encoded into a byte array
 * and decoded from one across process boundaries. Stub is the receiving side: onTransact checks
 * the interface token, dispatches each transaction code to the abstract methods an implementation
 * supplies, and writes an exception header followed by any result. Proxy is the calling side: it
 * writes the token and arguments, makes a blocking transact call, and reads the results back in
 * the same order. asInterface chooses between the two, returning the local object when the binder
 * lives in this process.
 */
package com.yunos.tv.lib.ali_tvsharelib.module.interdevicecommunicator.conn.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * IdcVConn packet.
 */

public interface IIdcVConnPacket extends IInterface {

    @SuppressWarnings("all")
    public abstract static class Stub extends Binder implements IIdcVConnPacket {
        /**
         * Every proxy call writes this as the interface token, and enforceInterface on the stub
         * side rejects parcels that carry a different token. It is also the answer to
         * INTERFACE_TRANSACTION.
         */
        private static final String DESCRIPTOR = "com.yunos.tv.lib.ali_tvsharelib.module.interdevicecommunicator.conn.aidl.IIdcVConnPacket";

        /**
         * Proxy and Stub must share these codes. The proxy sends one per method and the stub
         * switches on it, so renumbering on one side alone routes calls to the wrong method.
         */
        static final int TRANSACTION_pre_encode = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_length = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_encode = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_decode = (IBinder.FIRST_CALL_TRANSACTION + 3);

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface returns this
            // instance. That lets asInterface skip the proxy for callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder whose local interface matches is returned directly,
         * so its calls are plain Java calls with no parceling; any other binder is wrapped in a
         * Proxy, and each call becomes a transaction.
         */
        public static IIdcVConnPacket asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iface = binder.queryLocalInterface(DESCRIPTOR);
            if (iface != null && iface instanceof IIdcVConnPacket) {
                return (IIdcVConnPacket) iface;
            }
            else {
                return new IIdcVConnPacket.Stub.Proxy(binder);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean result = true;

            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    break;
                }

                case TRANSACTION_pre_encode: {
                    data.enforceInterface(DESCRIPTOR);

                    pre_encode();
                    // writeNoException must come before any result, because the proxy's
                    // readException consumes this header first.
                    reply.writeNoException();
                    break;
                }
                case TRANSACTION_length: {
                    data.enforceInterface(DESCRIPTOR);

                    int length = length();
                    reply.writeNoException();
                    reply.writeInt(length);
                    break;
                }
                case TRANSACTION_encode: {
                    data.enforceInterface(DESCRIPTOR);

                    // encode works in and out: the incoming bytes are copied into a new array, the
                    // implementation may change that array in place, and the whole array is
                    // written back to the caller.
                    byte[] b = data.createByteArray();
                    encode(b);
                    reply.writeNoException();
                    reply.writeByteArray(b);
                    break;
                }
                case TRANSACTION_decode: {
                    data.enforceInterface(DESCRIPTOR);

                    byte[] b = data.createByteArray();
                    // The boolean travels as an int, 1 for true and 0 for false. The incoming
                    // array is not sent back, so changes made by decode stay on this side.
                    boolean r = decode(b);
                    reply.writeNoException();
                    reply.writeInt(r ? 1 : 0);
                    break;
                }
                default: {
                    // Codes not handled above go to Binder.onTransact, which returns false for
                    // unknown codes, and that value is passed back.
                    result = super.onTransact(code, data, reply, flags);
                }
            }

            return result;
        }

        static class Proxy implements IIdcVConnPacket {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void pre_encode() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    // Flags 0 make this a two-way call that blocks until the stub has replied.
                    remote.transact(Stub.TRANSACTION_pre_encode, data, reply, 0);
                    // Rethrows any exception the remote side recorded in the reply; otherwise it
                    // reads past the no-exception header so the result can be read next.
                    reply.readException();
                }
                finally {
                    // Both parcels are recycled in finally, so they are released even when
                    // transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int length() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    remote.transact(Stub.TRANSACTION_length, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void encode(byte[] b) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeByteArray(b);

                    remote.transact(Stub.TRANSACTION_encode, data, reply, 0);
                    reply.readException();
                    // Copies the returned bytes into the caller's array. Parcel.readByteArray
                    // throws if the returned length differs from b.length, so the implementation
                    // must keep the size: a 16-byte buffer sent out must come back as 16 bytes.
                    reply.readByteArray(b);
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean decode(byte[] b) throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeByteArray(b);

                    remote.transact(Stub.TRANSACTION_decode, data, reply, 0);
                    reply.readException();
                    // Any nonzero int counts as true, matching the 1 or 0 the stub writes.
                    result = (reply.readInt() != 0);
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }
        }
    }

    /**
     * These are the methods an implementation of Stub must supply; through a Proxy, each can throw
     * RemoteException.
     */
    void pre_encode() throws RemoteException;

    int length() throws RemoteException;
    void encode(byte[] b) throws RemoteException;
    boolean decode(byte[] b) throws RemoteException;
}
