/*
 * Wraps another parcelable network listener and passes data, finish, response code and degrade
 * calls through to it, returning false when it is null. Its reported state is the wrapped
 * listener's state with the DEGRADE bit added. The class is abstract, so it is only used through
 * subclasses.
 */
package anetwork.channel.anet;

import android.os.RemoteException;

import anetwork.channel.aidl.DefaultFinishEvent;
import anetwork.channel.aidl.DefaultProgressEvent;
import anetwork.channel.aidl.ParcelableHeader;
import anetwork.channel.aidl.ParcelableNetworkListener;
import anetwork.channel.aidl.ParcelableObject;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import mtopsdk.common.util.TBSdkLog;

public abstract class RedirectDegradableListener extends ParcelableNetworkListener.Stub {

    private static final String TAG = "ANet.RedirectDegradableListener";
    ParcelableNetworkListener listener;
    /**
     * Bit set returned by getListenerState; only the constructor writes it.
     */
    private byte state = 0;
    private byte DEGRADE = 8;

    public RedirectDegradableListener(ParcelableNetworkListener listener) {
        this.listener = listener;
        if (listener != null) {
            try {
                // A RemoteException leaves only the DEGRADE bit, so a listener reporting 5 gives
                // 13, while a failing or null one gives 8.
                state |= listener.getListenerState();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        state |= DEGRADE;
    }

    public void onDataReceived(DefaultProgressEvent event, ParcelableObject object) throws RemoteException {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        TBSdkLog.d(TAG, "[onDataReceived]" + event);
        if (listener != null) {
            listener.onDataReceived(event, object);
        }
    }

    public void onFinished(DefaultFinishEvent event, ParcelableObject object) throws RemoteException {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        TBSdkLog.i(TAG, "[onFinished]" + event);
        if (listener != null) {
            listener.onFinished(event, object);
        }
    }

    /**
     * The wrapped listener decides the result, and with no listener false is returned.
     */
    public boolean onResponseCode(int code, ParcelableHeader headers, ParcelableObject object) throws RemoteException {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        if (listener != null) {
            return listener.onResponseCode(code, headers, object);
        }
        return false;
    }

    public byte getListenerState() throws RemoteException {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return state;
    }

    @Override
    public boolean onDegrade(int flag, String s, String s2, int errorCode) throws RemoteException {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        if (listener != null) {
            return listener.onDegrade(flag, s, s2, errorCode);
        }
        return false;
    }
}
