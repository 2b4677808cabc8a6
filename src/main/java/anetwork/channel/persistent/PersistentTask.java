/*
 * Opens the persistent main stream for a config. createMainSession builds a PersistentResult from
 * the inherited config, repeater and statistics and passes it to AEngine.sendSocket as the
 * callback for the connection. It starts the result's heartbeat right after the send call returns
 * and then returns the result so the caller can read its session.
 */
package anetwork.channel.persistent;

import android.os.Handler;

import anetwork.channel.aidl.ParcelableNetworkListener;
import anetwork.channel.aidl.ParcelableObject;
import anetwork.channel.anet.AEngine;
import anetwork.channel.entity.RequestConfig;
import anetwork.channel.entity.Task;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

public class PersistentTask extends Task {

    public PersistentTask(RequestConfig config,
                          ParcelableObject param, Handler repeate,
                          ParcelableNetworkListener listener){
        super( config,  param,  repeate, listener);
    }

    /**
     * 长连接
     *
     * @return session
     */
    public PersistentResult createMainSession() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        PersistentResult result = new PersistentResult(config, repeater, statistcs);
        AEngine.sendSocket(config, result);
        result.startHeartBeat();
        return result;
    }

}
