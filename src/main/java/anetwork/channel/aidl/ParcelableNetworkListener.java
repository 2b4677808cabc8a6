/*
 * Declares the callbacks of one request: the status code with headers, each piece of body, and the
 * end. It also declares two degrade questions, and the caller acts on their boolean answer.
 * Repeater calls these and catches the RemoteException that each may throw.
 */
package anetwork.channel.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Listener of a request inside the network layer. Its Stub serves callers in this process only:
 * asInterface hands back the listener itself.
 */
public interface ParcelableNetworkListener extends IInterface {

    void onDataReceived(DefaultProgressEvent event, ParcelableObject context) throws RemoteException;

    void onFinished(DefaultFinishEvent event, ParcelableObject context) throws RemoteException;

    boolean onResponseCode(int code, ParcelableHeader header, ParcelableObject context) throws RemoteException;

    byte getListenerState() throws RemoteException;

    boolean onDegrade(int errorCode, String url, String ip, int port) throws RemoteException;

    boolean onDegradeRedirect() throws RemoteException;

    abstract class Stub extends Binder implements ParcelableNetworkListener {
        private static final String DESCRIPTOR = "anetwork.channel.aidl.ParcelableNetworkListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ParcelableNetworkListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // queryLocalInterface finds the listener only if a Stub in this process attached it
            // under the same descriptor. A binder from another process gives null, not a proxy.
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof ParcelableNetworkListener ? (ParcelableNetworkListener) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
