package anetwork.channel.aidl;

import android.os.RemoteException;

import java.util.List;
import java.util.Map;

import anetwork.channel.statist.StatisticData;

/** A sent request whose status, headers and body are read as they come. */
public interface Connection {

    int getStatusCode() throws RemoteException;

    String getDesc() throws RemoteException;

    Map<String, List<String>> getConnHeadFields() throws RemoteException;

    ParcelableInputStream getInputStream() throws RemoteException;

    StatisticData getStatisticData() throws RemoteException;

    void cancel() throws RemoteException;
}
