/*
 * Opens spdy sessions in advance to the predefined hosts, but only from the app's main process,
 * whose process name equals the package name. The queued task checks at run time that no proxy is
 * set, that the heartbeat is on and that spdy is enabled. It then connects to each predefined host
 * that SessionAliveKeeper is not already tracking. buildURL turns a host key, possibly ending in
 * "-ssl", into an http or https URL. MySessionCallback records connect statistics, caches the
 * default port for non-SSL connections and retries a failed connection once.
 */
package anetwork.channel.session;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.webkit.CookieSyncManager;

import anetwork.channel.anet.AEngine;
import anetwork.channel.anet.ASessionCallbackDispatcher;
import anetwork.channel.entity.RequestConfig;
import anetwork.channel.http.NetworkStatusHelper;
import anetwork.channel.policy.SpdyDefaultPortCache;
import anetwork.channel.statist.SessionStatistic;
import anetwork.channel.task.DelayTaskMgr;
import anetwork.channel.task.Task;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.List;

import mtopsdk.common.util.TBSdkLog;

import org.android.spdy.SpdySession;
import org.android.spdy.SuperviseConnectInfo;

import unnamed.XStateLoader;

public class SessionPreConnector {
    public static final String TAG = "ANet.SessionPreConnector";


    /**
     * Get current process name.
     */
    private static String getProcessName(Context context, int pID) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        // Stays empty when no running process has the given pid; if several match, the last one
        // wins.
        String processName = "";
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningAppProcessInfo> l = am.getRunningAppProcesses();
        Iterator<RunningAppProcessInfo> i = l.iterator();
        while (i.hasNext()) {
            RunningAppProcessInfo runningAppProcessInfo = (RunningAppProcessInfo) (i.next());
            try {
                if (runningAppProcessInfo.pid == pID) {
                    processName = runningAppProcessInfo.processName;
                }
            } catch (Exception e) {
            }
        }
        return processName;
    }

    public static void startPreConnect(final Context context) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        final String packageName = context.getPackageName();
        final String processName = getProcessName(context, android.os.Process.myPid());
        if (TBSdkLog.isPrintLog())
            TBSdkLog.d(TAG, "package name=" + packageName + " processName=" + processName);
        // A secondary process such as one named "pkg:remote" differs from the package "pkg" and so
        // schedules nothing.
        if (packageName == null || !packageName.equals(processName)) {
            return;
        }

        // delay preConnect
        DelayTaskMgr.sendTask(new Task(new Runnable() {

            @Override
            public void run() {
                H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
                if (TBSdkLog.isPrintLog()) {
                    TBSdkLog.d(TAG, "isBackground=" + XStateLoader.isBackground() + " isProxy="
                            + NetworkStatusHelper.isProxy() + " networkType=" + NetworkStatusHelper.getStatus()
                            + " heartbeat=" + SessionUtil.getHeartbeatInterval());
                }
                // These conditions are read when the task runs, not when it is queued.
                if (!NetworkStatusHelper.isProxy()
                        && SessionUtil.getHeartbeatInterval() > 0 && SessionUtil.getIsSpdyEnable()) {
                        CookieSyncManager.createInstance(context);
                        CookieSyncManager.createInstance(context);
                        for (String host : SessionUtil.PRE_DEFINED_HOST_SET) {
                            // Tracked keys carry "-ssl" for SSL sessions, matching the "-ssl"
                            // entry of the predefined set, so a host already kept alive is not
                            // connected again.
                            if (!SessionAliveKeeper.getCurrHostSet().contains(host)) {
                                try {
                                    if (TBSdkLog.isPrintLog()) {
                                        TBSdkLog.d(TAG, "try preConnect for host=" + host);
                                    }
                                    RequestConfig config = new RequestConfig(null, RequestConfig.PROTOCOL_SPDY_3);
                                    // SSL is taken from the key, e.g. "api.mobile.example-ssl"
                                    // becomes an https URL to "api.mobile.example".
                                    boolean isSsl = host.endsWith(SessionUtil.HOST_SSL_SUFFIX);
                                    URL url = buildURL(host, isSsl);
                                    config.setOrigUrl(url);
                                    // The outcome arrives through MySessionCallback, which holds
                                    // the same config for a later retry.
                                    AEngine.sendSocket(config, null, new MySessionCallback(config));
                                } catch (Exception e) {
                                    if (TBSdkLog.isPrintLog()) {
                                        TBSdkLog.w(TAG, "pre connect failed.", e);
                                    }
                                }
                            }
                        }
                    }
            }
        }));
    }

    static URL buildURL(String host, boolean isSsl) throws MalformedURLException {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        URL url;
        final String api = "mtop/net/a.htm";
        if (!isSsl) {
            url = new URL("http", host, api);
        } else {
            // replace removes every "-ssl" in the string, not only a trailing one.
            url = new URL("https", host.replace(SessionUtil.HOST_SSL_SUFFIX, ""), api);
        }
        return url;
    }

    static class MySessionCallback extends ASessionCallbackDispatcher {
        private RequestConfig config;


        public MySessionCallback(RequestConfig config) {
            this.config = config;
        }

        @Override
        public void spdySessionConnectCB(SpdySession spdySession, SuperviseConnectInfo connectInfo) {
            H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
            String host = config.getHost();
            // The "-ssl" suffix keeps statistics keys in line with SessionAliveKeeper's host keys.
            String effectiveHost = config.isSsl() ? host + SessionUtil.HOST_SSL_SUFFIX : host;
            // statistics
            SessionStatistic.onSessionConnect(spdySession, effectiveHost, config.getPort());
            // cache
            if (!config.isSsl()) {
                // Only plain connections record their port, keyed by host IP rather than host
                // name.
                SpdyDefaultPortCache.setDefaultPort(config.getHostIp(), config.getIntPort());
            }
        }


        @Override
        public void spdySessionFailedError(SpdySession spdySession, int errorId, Object o) {
            H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
            // Allows exactly one retry: the first failure sees 0, raises it to 1 and resends with
            // this same callback; a second failure sees 1 and stops.
            if (config.getCurrentRetryTimes() < 1) { //当前尝试1次
                if (TBSdkLog.isPrintLog()) {
                    TBSdkLog.d(TAG, "retry preConnect for host=" + config.getHost() );
                }
                config.increaseRetryTime();
                AEngine.sendSocket(config, null, this);
            }
        }
    }

}
