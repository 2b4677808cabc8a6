/*
 * Defines a one-call Binder contract in which three strings go out and one string comes back.
 * asInterface returns a same-process Stub directly, or wraps a remote binder in Proxy. Proxy
 * writes the descriptor token and the strings into a Parcel and transacts with code 1. onTransact
 * reads them back in the same order, calls getSwitch and writes the result.
 */
package anetwork.channel.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

public interface ParcelableSwitchHandler extends IInterface {
    String getSwitch(String first, String second, String third) throws RemoteException;

    public static abstract class Stub extends Binder implements ParcelableSwitchHandler {
        private static final String DESCRIPTOR = "anetwork.channel.aidl.ParcelableSwitchHandler";
        static final int TRANSACTION_getSwitch = 1;

        public Stub() {
            // Registering under DESCRIPTOR lets queryLocalInterface in asInterface find this
            // object when caller and service share a process, skipping marshalling.
            attachInterface(this, DESCRIPTOR);
        }

        public static ParcelableSwitchHandler asInterface(IBinder binder) {
            H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            // A local object that does not implement this interface is wrapped in a Proxy rather
            // than cast, so no ClassCastException arises.
            return (localInterface == null || !(localInterface instanceof ParcelableSwitchHandler)) ? new Proxy(binder) : (ParcelableSwitchHandler) localInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
            switch (code) {
                case 1:
                    // Throws SecurityException before reading any argument if the parcel's token
                    // differs from DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    String result = getSwitch(data.readString(), data.readString(), data.readString());
                    // The no-exception header must come before the result because Proxy calls
                    // readException before readString.
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        static class Proxy implements ParcelableSwitchHandler {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
                return Stub.DESCRIPTOR;
            }

            @Override
            public String getSwitch(String first, String second, String third) throws RemoteException {
                H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(first);
                    data.writeString(second);
                    data.writeString(third);
                    this.mRemote.transact(1, data, reply, 0);
                    // Rethrows any exception the remote side recorded in the reply header, before
                    // the result string is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both pooled parcels are returned here even when transact or readException
                    // throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
