/*
 * Defines a Binder IPC contract for handing a feedback or report Bundle plus a callback binder to
 * another process and getting back a boolean. On the client side, Proxy writes the interface
 * token, a presence int, the Bundle if present and the callback binder, then sends code 1 or 2. On
 * the service side, Stub.onTransact reads those values in the same order, calls the abstract
 * method and writes an exception header followed by the result as an int. Default is a no-op
 * implementation that answers false and has no binder.
 */
package com.hihonor.brain.kitservice.feedback;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IKitFeedbackService extends IInterface {
    boolean submitFeedback(Bundle feedback, IKitFeedbackCallback callback) throws RemoteException;

    boolean submitReport(Bundle report, IKitFeedbackCallback callback) throws RemoteException;

    /**
     * No-op implementation: both calls return false and asBinder returns null.
     */
    public static class Default implements IKitFeedbackService {
        @Override // com.hihonor.brain.kitservice.feedback.IKitFeedbackService
        public boolean submitFeedback(Bundle feedback, IKitFeedbackCallback callback) throws RemoteException {
            return false;
        }

        @Override // com.hihonor.brain.kitservice.feedback.IKitFeedbackService
        public boolean submitReport(Bundle report, IKitFeedbackCallback callback) throws RemoteException {
            return false;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }
    }

    public static abstract class Stub extends Binder implements IKitFeedbackService {
        // Read by the proxy when a transaction was not handled by the remote side.
        public static final int TRANSACTION_FAILED = 0;

        /**
         * Attaching the descriptor lets in-process lookups of this interface get this object
         * directly instead of a Proxy.
         */
        public Stub() {
            attachInterface(this, "com.hihonor.brain.kitservice.feedback.IKitFeedbackService");
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Code 1 falls through to the submitFeedback branch at the bottom and code 2 runs
            // submitReport. The one other recognised code writes back the descriptor string, and
            // any other code goes to Binder's default handling.
            if (code != 1) {
                if (code != 2) {
                    if (code != 1598968902) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString("com.hihonor.brain.kitservice.feedback.IKitFeedbackService");
                    return true;
                }
                // Fails the call if the caller's interface token does not match this descriptor.
                data.enforceInterface("com.hihonor.brain.kitservice.feedback.IKitFeedbackService");
                // A zero presence flag means the caller passed a null Bundle, and any other value
                // means a Bundle follows. This must mirror the flags Proxy writes.
                Bundle _arg0 = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                IKitFeedbackCallback _arg1 = IKitFeedbackCallback.Stub.asInterface(data.readStrongBinder());
                boolean submitReport = submitReport(_arg0, _arg1);
                // The clean exception header must come before the result so the Proxy's
                // readException succeeds and its readInt then gets the boolean.
                reply.writeNoException();
                // The boolean travels as an int: true becomes 1 and false becomes 0.
                reply.writeInt(submitReport ? 1 : 0);
                return true;
            }
            data.enforceInterface("com.hihonor.brain.kitservice.feedback.IKitFeedbackService");
            Bundle _arg02 = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
            IKitFeedbackCallback _arg12 = IKitFeedbackCallback.Stub.asInterface(data.readStrongBinder());
            boolean submitFeedback = submitFeedback(_arg02, _arg12);
            reply.writeNoException();
            reply.writeInt(submitFeedback ? 1 : 0);
            return true;
        }

        public static class Proxy implements IKitFeedbackService {
            /**
             * Binder of the remote Stub that every call is transacted on.
             */
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override // com.hihonor.brain.kitservice.feedback.IKitFeedbackService
            public boolean submitFeedback(Bundle feedback, IKitFeedbackCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.hihonor.brain.kitservice.feedback.IKitFeedbackService");
                    if (feedback != null) {
                        _data.writeInt(1);
                        feedback.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Code 1 matches the Stub's submitFeedback branch. Flags 0 make this a two-way
                    // call that waits for the reply.
                    if (!this.remote.transact(1, _data, _reply, 0)) {
                        int failed = Stub.TRANSACTION_FAILED;
                    }
                    // Rethrows any exception the remote side wrote into the reply; otherwise the
                    // next int is the result, and any non-zero value counts as true.
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    // Both parcels go back to the pool whether the call returned or threw.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.hihonor.brain.kitservice.feedback.IKitFeedbackService
            public boolean submitReport(Bundle report, IKitFeedbackCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.hihonor.brain.kitservice.feedback.IKitFeedbackService");
                    if (report != null) {
                        _data.writeInt(1);
                        report.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Code 2 matches the Stub's submitReport branch, with the same argument layout
                    // as submitFeedback.
                    if (!this.remote.transact(2, _data, _reply, 0)) {
                        int failed = Stub.TRANSACTION_FAILED;
                    }
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            // The Stub is itself the Binder object that clients transact on.
            return this;
        }
    }
}
