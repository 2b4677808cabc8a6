package anetwork.channel.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** Listener of the messages of a persistent link; its Stub serves this process only. */
public interface ParcelableMsgListener extends IInterface {

    void onMsg(String data) throws RemoteException;

    /** True when this wraps the same listener as the other one. */
    boolean equalListener(ParcelableMsgListener other) throws RemoteException;

    abstract class Stub extends Binder implements ParcelableMsgListener {
        private static final String DESCRIPTOR = "anetwork.channel.aidl.ParcelableMsgListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ParcelableMsgListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof ParcelableMsgListener ? (ParcelableMsgListener) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
