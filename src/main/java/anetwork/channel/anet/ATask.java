/*
 * Runs a network request asynchronously, or synchronously through a bounded wait, and hands back a
 * parcelable future. async picks the callback type from the listener's state bits: AsyncResult
 * when the listener wants header, progress or finish events, and AResult otherwise. It then sends
 * through AEngine unless the device reports no network, in which case an ErrorFutureResponse
 * finishes the request at once.
 */
package anetwork.channel.anet;

import android.os.Handler;
import android.os.RemoteException;

import anetwork.channel.Response;
import anetwork.channel.aidl.ParcelableFuture;
import anetwork.channel.aidl.ParcelableNetworkListener;
import anetwork.channel.aidl.ParcelableObject;
import anetwork.channel.aidl.adapter.ParcelableFutureResponse;
import anetwork.channel.entity.RequestConfig;
import anetwork.channel.entity.Task;
import anetwork.channel.http.NetworkStatusHelper;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.util.concurrent.Future;

public class ATask extends Task {
    private static final String TAG = "ANet.ATask";

    private ParcelableNetworkListener listener;

    /**
     * Bit flags matched against getListenerState(); DEGRADE is not part of the test in
     * checkListener.
     */
    private byte FINISH = 1;
    private byte PROGRESS = 2;
    private byte HEADER = 4;
    private byte DEGRADE = 8;

    public ATask(RequestConfig config, ParcelableObject object, Handler handler, ParcelableNetworkListener listener) {
        super(config, object, handler, listener);
        this.listener = listener;
    }

    public Response sync() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        Response res = null;
        ParcelableFuture future = async();
        try {
            // Waits up to 20000 ms. Any exception is printed and the method returns null instead
            // of throwing.
            res = future.get(20000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    public ParcelableFuture async() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        AsyncResult callback;
        if (checkListener(listener)) {
            callback = new AsyncResult(config, repeater, statistcs);

        } else {
            callback = new AResult(config, repeater, statistcs);

        }
        Future future;

        // With no network the request is never sent, and ErrorFutureResponse reports code -1 to
        // the repeater while it is being built.
        if (NetworkStatusHelper.NetworkStatus.NO == NetworkStatusHelper.getStatus()) {// 无网络
            future = new ErrorFutureResponse(-1, repeater, statistcs);
        } else {
            future = AEngine.send(config, callback);
        }

        return new ParcelableFutureResponse(future);
    }

    private boolean checkListener(ParcelableNetworkListener listener) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        try {
            // HEADER | PROGRESS | FINISH is 7, so a state of 8 gives 0 and false, while 5 gives 5
            // and true. A null listener or a RemoteException also yields false.
            if (listener != null && (listener.getListenerState() & (HEADER | PROGRESS | FINISH)) > 0) {
                return true;
            } else {
                return false;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }

    }
}
