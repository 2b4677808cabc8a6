/*
 * Forwards data, finish, response-code and redirect callbacks to an optional wrapped listener, but
 * never degrades on its own: onDegrade returns false and the listener state is 0.
 * DegradableNetworkDegate uses it for the HTTP resend after a failure, overriding onResponseCode
 * to cache the host as degraded once that resend answers.
 */
package anetwork.channel.degrade;

import android.os.RemoteException;

import anetwork.channel.aidl.DefaultFinishEvent;
import anetwork.channel.aidl.DefaultProgressEvent;
import anetwork.channel.aidl.ParcelableHeader;
import anetwork.channel.aidl.ParcelableNetworkListener;
import anetwork.channel.aidl.ParcelableObject;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

/**
 * <p>只重试一次, 一般适用于HTTP重试
 *
 */
class RetryOnceListener extends ParcelableNetworkListener.Stub {

    private static final String TAG = "ANet.HttpRetryListener";

    /**
     * May be null, in which case callbacks are dropped and the boolean ones return false.
     */
    ParcelableNetworkListener listener;

    public RetryOnceListener(ParcelableNetworkListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDataReceived(DefaultProgressEvent progressEvent, ParcelableObject parcelableObject) throws RemoteException {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        if(listener != null) {
            listener.onDataReceived(progressEvent, parcelableObject);
        }
    }

    @Override
    public void onFinished(DefaultFinishEvent finishEvent, ParcelableObject context) throws RemoteException {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        if(listener != null) {
            listener.onFinished(finishEvent, context);
        }
    }

    @Override
    public boolean onResponseCode(int responseCode, ParcelableHeader parcelableHeaderHeader, ParcelableObject context) throws RemoteException {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        if(listener != null) {
            return listener.onResponseCode(responseCode, parcelableHeaderHeader, context);
        }
        return false;
    }

    /**
     * Unlike the listener in DegradableNetworkDegate, this starts no further resend and reports
     * false.
     */
    @Override
    public boolean onDegrade(int errorCode, String url, String ip, int port) throws RemoteException {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        return false;
    }


    /**
     * Reports no flags, in contrast to DegradableListener, which always adds its DEGRADE bit.
     */
    @Override
    public byte getListenerState() throws RemoteException {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        return 0;
    }


    @Override
    public boolean onDegradeRedirect() throws RemoteException {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        if (listener != null) {
            return listener.onDegradeRedirect();
        }
        return false;
    }


}
