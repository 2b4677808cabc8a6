/*
 * Wraps a caller's network listener and forwards its data, finish, response-code and redirect
 * callbacks to it, dropping each one when no listener was given. The listener state is worked out
 * once in the constructor and only read after that. Each concrete subclass supplies onDegrade,
 * which decides what happens when the transport reports a failure.
 */
package anetwork.channel.degrade;

import android.os.RemoteException;

import anetwork.channel.aidl.DefaultFinishEvent;
import anetwork.channel.aidl.DefaultProgressEvent;
import anetwork.channel.aidl.ParcelableHeader;
import anetwork.channel.aidl.ParcelableNetworkListener;
import anetwork.channel.aidl.ParcelableObject;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import mtopsdk.common.util.TBSdkLog;

/**
 * spdy降级类
 *
 */
public abstract class DegradableListener extends ParcelableNetworkListener.Stub {
    private static final String TAG = "ANet.DegradableListener";
    /**
     * May be null; the void callbacks then do nothing and the boolean ones return false.
     */
    ParcelableNetworkListener listener;//转发listener
    /** 标记degrade支持*/
    private byte DEGRADE = 0x8;
    /** 标记Listener的属性*/
    private byte state = 0x0;

    public DegradableListener(ParcelableNetworkListener listener) {
        this.listener = listener;
        if(listener != null) {
            try {
                // Copies the wrapped listener's own flags, so a wrapped listener reporting 0x1
                // ends up as 0x9 once DEGRADE is added below. If the remote call fails, the
                // exception is printed and only the DEGRADE bit remains.
                state |= listener.getListenerState();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        state |= DEGRADE;
    }

    @Override
    public void onDataReceived(DefaultProgressEvent progressEvent, ParcelableObject parcelableObject) throws RemoteException {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        TBSdkLog.d(TAG, "[onDataReceived]" + progressEvent);
        if(listener != null) {
            listener.onDataReceived(progressEvent, parcelableObject);
        }
    }

    @Override
    public void onFinished(DefaultFinishEvent finishEvent, ParcelableObject context) throws RemoteException {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        TBSdkLog.i(TAG, "[onFinished]" + finishEvent);
        if(listener != null) {
            listener.onFinished(finishEvent, context);
        }
    }

    @Override
    public boolean onResponseCode(int responseCode, ParcelableHeader parcelableHeaderHeader, ParcelableObject context) throws RemoteException {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        // Without a wrapped listener the response code is not passed on and false is returned.
        if(listener != null) {
            return listener.onResponseCode(responseCode, parcelableHeaderHeader, context);
        }
        return false;
    }

    /**
     * @see ParcelableNetworkListener
     */
    @Override
    public byte getListenerState() throws RemoteException {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        return state;
    }

    /**
     * @see ParcelableNetworkListener
     */
    @Override
    public boolean onDegradeRedirect() throws RemoteException {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        // Redirect handling is left entirely to the wrapped listener; with none, false is
        // returned.
        if(listener != null) {
            return listener.onDegradeRedirect();
        }
        return false;
    }

    /**
     * @see anetwork.channel.aidl.ParcelableNetworkListener.Stub#onDegrade(int, String, String, int)
     */
    @Override
    public abstract boolean onDegrade(int errorCode, String url, String ip, int port);
}
