/*
 * Gives app code a shared IpcQuerier for recording IPC calls, plus two lifecycle callbacks that
 * ask the monitor's content provider to clear its records when the app moves to the background or
 * the foreground, each gated by its own config flag.
 */
package com.alipay.mobile.monitor.ipc.api;

import android.content.ContentValues;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.monitor.ipc.api.impl.IpcQuerierImpl;
import com.alipay.mobile.monitor.ipc.config.IpcMonitorConfig;
import com.alipay.mobile.monitor.ipc.storage.IpcMonitorCP;

public class IpcMonitor {
    private static final String TAG = "IpcMonitor.IpcMonitor";
    /**
     * Public and not final, so it can be reassigned; by default records go through IpcQuerierImpl.
     */
    public static IpcQuerier ipcQuerier = new IpcQuerierImpl();

    /**
     * 当程序切换至后台时调用<br/>
     * <p/>
     *
     *  @see IpcMonitorConfig#clearInAppToBackground
     */
    public static void appToBackground() {
        if (IpcMonitorConfig.getConfig().clearInAppToBackground) {
            try {
                // The clear request is sent as an insert of empty values on URI_CLEAR; any
                // exception is logged and otherwise ignored.
                LoggerFactory.getLogContext().getApplicationContext().getContentResolver().insert(IpcMonitorCP.URI_CLEAR, new ContentValues());
            } catch (Throwable t) {
                LoggerFactory.getTraceLogger().warn(TAG, t);
            }
        }
    }

    /**
     * 当程序切换至前台时调用<br/>
     * <p/>
     *
     *  @see IpcMonitorConfig#clearInAppToForeground
     */
    public static void appToForeground() {
        if (IpcMonitorConfig.getConfig().clearInAppToForeground) {
            try {
                LoggerFactory.getLogContext().getApplicationContext().getContentResolver().insert(IpcMonitorCP.URI_CLEAR, new ContentValues());
            } catch (Throwable t) {
                LoggerFactory.getTraceLogger().warn(TAG, t);
            }
        }
    }

}
