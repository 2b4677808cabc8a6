/*
 * Declares the pending answer of a request: a caller can cancel it, ask whether it was cancelled
 * or is done, and wait up to a time limit for the NetworkResponse. The Stub registers each
 * implementation under its descriptor, so a lookup in the same process can find it.
 */
package anetwork.channel.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** The pending answer of a request sent inside the network layer; its Stub serves this process only. */
public interface ParcelableFuture extends IInterface {

    boolean cancel(boolean mayInterruptIfRunning) throws RemoteException;

    boolean isCancelled() throws RemoteException;

    boolean isDone() throws RemoteException;

    NetworkResponse get(long timeoutMs) throws RemoteException;

    abstract class Stub extends Binder implements ParcelableFuture {
        private static final String DESCRIPTOR = "anetwork.channel.aidl.ParcelableFuture";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Hands back the object itself when a Stub in this process made the binder. A null binder,
         * or one without a local ParcelableFuture, gives null.
         */
        public static ParcelableFuture asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof ParcelableFuture ? (ParcelableFuture) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
