/*
 * Wraps a ParcelableNetworkListener for one request. Each of the three progress methods packs its
 * arguments into an event and hands the call to post. post queues the call on the handler or runs
 * it at once on the calling thread. A Handler runs posts in order, so code, data and finish reach
 * the listener in the order they were reported. The two degrade methods call the listener directly
 * because their answer is needed at once. seqNo only labels log lines and may be set after
 * construction.
 */
package anetwork.channel.statist;

import android.os.Handler;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

import anetwork.channel.aidl.DefaultFinishEvent;
import anetwork.channel.aidl.DefaultProgressEvent;
import anetwork.channel.aidl.ParcelableHeader;
import anetwork.channel.aidl.ParcelableNetworkListener;
import anetwork.channel.aidl.ParcelableObject;
import anetwork.channel.entity.RequestConfig;
import mtopsdk.common.util.TBSdkLog;

/**
 * Passes the events of one request on to its listener, on the handler's thread when a handler is
 * given. Degrade questions are answered by the listener at once; without a listener nothing is
 * passed and no degrade is done.
 */
public class Repeater {
    private static final String TAG = "ANet.Repeater";

    private final ParcelableObject context;
    private final Handler handler;
    private final ParcelableNetworkListener listener;
    private final RequestConfig config;
    private String seqNo;

    public Repeater(ParcelableObject context, Handler handler, ParcelableNetworkListener listener, RequestConfig config) {
        this.context = context;
        this.handler = handler;
        this.listener = listener;
        this.config = config;
    }

    public void setSeqNo(String seqNo) {
        this.seqNo = seqNo;
    }

    /**
     * Without a handler, the listener runs on the caller's thread before post returns.
     */
    private void post(Runnable runnable) {
        if (handler != null) {
            handler.post(runnable);
        } else {
            runnable.run();
        }
    }

    public void onResponseCode(final int code, final Map<String, List<String>> headers) {
        if (listener == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The status code is passed both as the first argument and inside the
                    // ParcelableHeader.
                    listener.onResponseCode(code, new ParcelableHeader(code, headers), context);
                } catch (RemoteException e) {
                    TBSdkLog.w(TAG, seqNo, "[onResponseCode] listener error", e);
                }
            }
        });
    }

    public void onDataReceiveSize(final int index, final int size, final int total, final byte[] data) {
        if (listener == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                try {
                    listener.onDataReceived(new DefaultProgressEvent(index, size, total, data), context);
                } catch (RemoteException e) {
                    TBSdkLog.w(TAG, seqNo, "[onDataReceiveSize] listener error", e);
                }
            }
        });
    }

    public void onFinish(final DefaultFinishEvent event) {
        if (listener == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                try {
                    listener.onFinished(event, context);
                } catch (RemoteException e) {
                    TBSdkLog.w(TAG, seqNo, "[onFinish] listener error", e);
                }
            }
        });
    }

    public boolean onDegrade(int errorCode, String host, String ip, int port) {
        if (listener == null) {
            return false;
        }
        // Runs on the calling thread and blocks it until the listener answers. A RemoteException
        // counts as a refusal and gives false.
        try {
            return listener.onDegrade(errorCode, host, ip, port);
        } catch (RemoteException e) {
            TBSdkLog.w(TAG, seqNo, "[onDegrade] listener error", e);
            return false;
        }
    }

    /**
     * Follows the same rules as onDegrade: no listener or a RemoteException gives false.
     */
    public boolean onDegradeRedirect() {
        if (listener == null) {
            return false;
        }
        try {
            return listener.onDegradeRedirect();
        } catch (RemoteException e) {
            TBSdkLog.w(TAG, seqNo, "[onDegradeRedirect] listener error", e);
            return false;
        }
    }
}
