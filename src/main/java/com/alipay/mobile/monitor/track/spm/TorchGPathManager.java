/*
 * Fetches a torchGPath string by querying the "torchGPath" column of the chinfo content URI,
 * calling the provider object directly when it exists in this process and the ContentResolver
 * otherwise. The provider answers from a registered ITorchGPathProvider hook when it is given a
 * chain id and a node id, and otherwise from the value stored by setTorchGPath. It reads both from
 * the TorchGPathManager instance of its own process. Null cursors, null results, exceptions and a
 * missing resolver are reported as event 102119 unless the track config disables that.
 */
package com.alipay.mobile.monitor.track.spm;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.antevent.AntEvent;
import com.alipay.mobile.monitor.track.tracker.usertrack.BehaviorTracker;

/**
 * Class used to manage torchGPath
 *
 */
public class TorchGPathManager {
    private static TorchGPathManager instance;
    private ContentResolver         contentResolver;
    private Uri                     torchGPathUri;
    public static final String      TORCH_G_PATH  = "torchGPath";
    private String                  cachedTorchGPath;
    private ITorchGPathProvider     torchGPathProvider;
    private TorchGPathManager() {
        contentResolver = LoggerFactory.getLogContext().getApplicationContext().getContentResolver();
        torchGPathUri = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + LoggerFactory.getLogContext().getApplicationContext().getPackageName() + ".spmtracker.chinfo");
    }

    /**
     * get instance
     */
    public static synchronized TorchGPathManager getInstance() {
        if (null == instance) {
            instance = new TorchGPathManager();
        }
        return instance;
    }

    public void setTorchGPath(String torchGPath) {
        // The provider reads this value only when it gets no two-value selection or has no hook,
        // so it must be set in the process that hosts the provider for queries to see it.
        cachedTorchGPath = torchGPath;
    }

    public ITorchGPathProvider getTorchGPathProvider() {
        return torchGPathProvider;
    }

    public TorchGPathManager setTorchGPathProvider(ITorchGPathProvider torchGPathProvider) {
        // Returns this so calls can be chained.
        this.torchGPathProvider = torchGPathProvider;
        return this;
    }
    /**
     * get torchGPath
     */
    public String getTorchGPath() {
        LoggerFactory.getTraceLogger().info("TorchGPathManager", "getTorchGPath");
        // Passes no selection args, so the provider returns the cached value instead of calling
        // the hook.
        return queryTorchGPath(null);
    }

    /**
     * 从主进程查询torchGPath
     */
    private String queryTorchGPath(String[] selectionParams) {
        String torchGPath = null;
        if (contentResolver != null) {
            Cursor cursor = null;
            try {
                if (ChinfoChainProvider.instance != null) {
                    cursor = ChinfoChainProvider.instance.queryInMainProcess(torchGPathUri, new String[]{TORCH_G_PATH}, null, selectionParams, null);
                } else {
                    cursor = contentResolver.query(torchGPathUri, new String[]{TORCH_G_PATH}, null, selectionParams, null);
                }

                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        torchGPath = cursor.getString(0);
                    }
                } else {
                    // A null cursor is reported and null is returned; the finally block then has
                    // nothing to close.
                    reportTorchGPathError("CURSOR_NULL", "cursor is null");
                    return torchGPath;
                }
                if (torchGPath == null) {
                    // A cursor whose string is null, meaning there was neither a hook result nor a
                    // cached value, is reported and null is returned.
                    reportTorchGPathError("GPATH_NULL","gpath is just null");
                }
            } catch (Throwable exp) {
                // Any exception is reported with its message and gives a null result.
                reportTorchGPathError("EXCEPTION", exp.getMessage());
            } finally {
                if (cursor != null) {
                    cursor.close();
                    cursor = null;
                }
            }
        } else {
            reportTorchGPathError("RESOLVER_NULL", "resolver is null");
        }
        LoggerFactory.getTraceLogger().info("TorchGPathManager", "selectionArgs = " + selectionParams + "getTorchGPath, result: " + torchGPath);
        return torchGPath;
    }

    /**
     * 获取TorchGPath缓存值
     */
    String getTorchGPathCache() {
        return cachedTorchGPath;
    }

    String getTorchGPathSnapshot(String chainId, String nodeId) {
        // Passes the chain id and node id as the two selection args that make the provider call
        // the registered hook, if one is set.
        return queryTorchGPath(new String[] {chainId, nodeId});
    }

    private static void reportTorchGPathError(final String error_type, String error_msg) {
        //如果关闭继续上报日志，就不进行上报
        if(BehaviorTracker.getInstance().getTrackConfig().disableTorchGPath()){
            return;
        }
        if(TextUtils.isEmpty(error_msg)) { // 上报报错信息不能为空
            // A null or empty message is sent as an empty string.
            error_msg="";
        }
        AntEvent.Builder builder = new AntEvent.Builder();
        builder.setEventID("102119");
        builder.setBizType("antlog");
        builder.setLoggerLevel(3);
        builder.addExtParam("error_msg", error_msg);
        builder.addExtParam("error_type",error_type);
        AntEvent antEvent = builder.build();
        antEvent.send();
    }
}
