/*
 * Defines a Binder interface with one call, processXmlCommand, which passes a list of strings to a
 * service and gets an int back. Stub is the service side: onTransact checks the interface token,
 * unpacks the list, calls the implementation and writes both the result and the list back. Proxy
 * is the client side and does the reverse, so the list serves as both input and output.
 * asInterface returns the in-process Stub when one is attached and a Proxy otherwise.
 */
package com.garletra.android.framework.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public interface IFidoService extends IInterface {

    int processXmlCommand(List<String> paramList)  throws RemoteException;

    abstract class Stub extends Binder implements
            IFidoService {
        /**
         * Proxy writes this as the interface token and onTransact checks it with enforceInterface,
         * so both sides must use the same string.
         */
        private static final String DESCRIPTOR = "com.garletra.android.framework.service.IFidoService";
        static final int TRANSACTION_processXmlCommand = 1;

        public Stub() {
            super();
            attachInterface(this, DESCRIPTOR);
        }

        public static IFidoService asInterface(IBinder obj)  {
            IFidoService iFidoService;
            if (obj == null) {
                iFidoService = null;
            } else {
                IInterface queryLocalInterface = obj
                        .queryLocalInterface(DESCRIPTOR);
                // A local object is returned only if the binder lives in this process and
                // implements IFidoService; any other binder is wrapped in a Proxy.
                if (!(queryLocalInterface == null || !(queryLocalInterface instanceof IFidoService))) {
                    iFidoService = (IFidoService) queryLocalInterface;
                } else {
                    iFidoService = new Proxy(obj);
                }
            }
            return iFidoService;
        }

        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2,
                                  int i2) throws RemoteException {
            switch (i) {
                case 1:
                    parcel.enforceInterface(DESCRIPTOR);
                    ArrayList<String> createStringArrayList = parcel
                            .createStringArrayList();
                    int processXmlCommand = processXmlCommand(createStringArrayList);
                    // The reply goes out as exception marker, then int, then list, and this order
                    // must match the reads in Proxy.processXmlCommand.
                    parcel2.writeNoException();
                    parcel2.writeInt(processXmlCommand);
                    parcel2.writeStringList(createStringArrayList);
                    return true;
                case 1598968902:
                    parcel2.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(i, parcel, parcel2, i2);
            }
        }

        static class Proxy implements IFidoService {
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            public int processXmlCommand(List<String> list) throws RemoteException {
                int readInt;
                // Both parcels are recycled in the finally block even when transact or
                // readException throws.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeStringList(list);
                    this.mRemote.transact(1, obtain, obtain2, 0);
                    obtain2.readException();
                    readInt = obtain2.readInt();
                    // Overwrites the caller's list with the list the service wrote back, so
                    // changes the service made reach the caller.
                    obtain2.readStringList(list);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
                return readInt;
            }
        }
    }
}
