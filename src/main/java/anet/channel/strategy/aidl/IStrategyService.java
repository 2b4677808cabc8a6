/*
 * Defines a Binder interface with two calls that each take a string and return a list, together
 * with the Stub and Proxy classes that carry those calls between processes. A caller turns an
 * IBinder into the interface through Stub.asInterface. That returns the local object when the
 * binder belongs to this process, and otherwise wraps the binder in a Proxy. The Proxy writes the
 * interface token and the string into a Parcel and sends it under code 1 or 2; Stub.onTransact on
 * the receiving side checks the token, reads the string and calls the matching abstract method.
 * Both sides must agree on the descriptor string and on the codes.
 */
package anet.channel.strategy.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import pnf.this_.object.does.not.Exist;

public interface IStrategyService extends IInterface {

    /**
     * Carried as transaction 1; the result goes back through Parcel.writeList, so its elements
     * must be types a Parcel can write.
     */
    List getStrategyList(String str) throws RemoteException;

    /**
     * Carried as transaction 2, with the same marshalling rules as getStrategyList.
     */
    List getStrategyListByHost(String str) throws RemoteException;

    public static abstract class Stub extends Binder implements IStrategyService {
        /**
         * These codes must match the literal numbers in the onTransact switch and in the Proxy's
         * transact calls, which do not refer to these constants.
         */
        static final int TRANSACTION_getStrategyList = 1;
        static final int TRANSACTION_getStrategyListByHost = 2;

        public Stub() {
            // Registering this object under the descriptor makes queryLocalInterface on the same
            // binder return it, so in-process callers get the Stub directly instead of a Proxy.
            attachInterface(this, "anet.channel.strategy.aidl.IStrategyService");
        }

        public static IStrategyService asInterface(IBinder obj) {
            Exist.record(Exist.check() ? 1 : 0);
            if (obj == null) {
                return null;
            }
            // A binder from this process answers with its attached Stub; a remote binder answers
            // null and gets wrapped in a new Proxy, and a null binder yields null.
            IInterface iin = obj.queryLocalInterface("anet.channel.strategy.aidl.IStrategyService");
            if (iin == null || !(iin instanceof IStrategyService)) {
                return new Proxy(obj);
            }
            return (IStrategyService) iin;
        }

        @Override   // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override   // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            Exist.record(Exist.check() ? 1 : 0);
            switch (code) {
                case 1: {
                    // Parcel.enforceInterface throws SecurityException when the token written by
                    // the caller differs from this descriptor, so no method runs on a mismatched
                    // call.
                    data.enforceInterface("anet.channel.strategy.aidl.IStrategyService");
                    String _arg0 = data.readString();
                    List _result2 = getStrategyList(_arg0);
                    // The no-exception marker must come before the list, because the Proxy calls
                    // readException before it reads the result.
                    reply.writeNoException();
                    reply.writeList(_result2);
                    return true;
                }
                case 2: {
                    data.enforceInterface("anet.channel.strategy.aidl.IStrategyService");
                    String _arg02 = data.readString();
                    List _result3 = getStrategyListByHost(_arg02);
                    reply.writeNoException();
                    reply.writeList(_result3);
                    return true;
                }
                // INTERFACE_TRANSACTION: reply with the interface descriptor
                case 1598968902:
                    reply.writeString("anet.channel.strategy.aidl.IStrategyService");
                    return true;
                default:
                    // Codes outside this switch fall through to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client-side wrapper that turns each interface call into a transact on the remote binder
         * it holds.
         */
        static class Proxy implements IStrategyService {
            private IBinder remoteBinder;

            Proxy(IBinder remoteBinder) {
                this.remoteBinder = remoteBinder;
            }

            @Override   // android.os.IInterface
            public IBinder asBinder() {
                Exist.record(Exist.check() ? 1 : 0);
                return this.remoteBinder;
            }

            public String getInterfaceDescriptor() {
                Exist.record(Exist.check() ? 1 : 0);
                return "anet.channel.strategy.aidl.IStrategyService";
            }

            @Override   // anet.channel.strategy.aidl.IStrategyService
            public List getStrategyList(String host) throws RemoteException {
                Exist.record(Exist.check() ? 1 : 0);
                // Both parcels come from the shared pool and are recycled in the finally block
                // even when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    String strValue = "anet.channel.strategy.aidl.IStrategyService";
                    _data.writeInterfaceToken(strValue);
                    _data.writeString(host);
                    // Flags 0 make this a blocking two-way call that returns only after the remote
                    // onTransact has written the reply.
                    this.remoteBinder.transact(1, _data, _reply, 0);
                    // Rethrows an exception the remote side recorded in place of a result before
                    // any list is read.
                    _reply.readException();
                    return _reply.readArrayList(getClass().getClassLoader());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override   // anet.channel.strategy.aidl.IStrategyService
            public List getStrategyListByHost(String host) throws RemoteException {
                Exist.record(Exist.check() ? 1 : 0);
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    String strValue = "anet.channel.strategy.aidl.IStrategyService";
                    _data.writeInterfaceToken(strValue);
                    _data.writeString(host);
                    this.remoteBinder.transact(2, _data, _reply, 0);
                    _reply.readException();
                    // The same class loader as getStrategyList is used to rebuild the list
                    // elements.
                    List _result = _reply.readArrayList(getClass().getClassLoader());
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
