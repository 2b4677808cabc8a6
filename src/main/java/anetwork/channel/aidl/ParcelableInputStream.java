package anetwork.channel.aidl;

import android.os.RemoteException;

/** The body of a response, read in pieces; read returns -1 at the end. */
public interface ParcelableInputStream {

    int available() throws RemoteException;

    int read(byte[] buffer) throws RemoteException;

    int readBytes(byte[] buffer, int offset, int count) throws RemoteException;

    int length() throws RemoteException;

    void close() throws RemoteException;
}
