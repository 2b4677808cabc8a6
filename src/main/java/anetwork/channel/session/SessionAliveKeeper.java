/*
 * Keeps at most one heartbeat task per host key for spdy sessions. tryPutSession admits only
 * qualifying hosts, keyed by host plus "-ssl" for SSL. It reuses a live task for the same session
 * by postponing its ping, and otherwise cancels the old task and starts a new one. Each
 * SessionTask schedules a Task through DelayTaskMgr that pings the session while the app is in the
 * foreground with a network. On each run it rereads the interval, and it removes itself through
 * clearSession when spdy is off, the interval drops to 0 or below, or the ping fails. One
 * ReentrantLock guards sessionMap.
 */
package anetwork.channel.session;

import anetwork.channel.http.NetworkStatusHelper;
import anetwork.channel.task.DelayTaskMgr;
import anetwork.channel.task.Task;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import mtopsdk.common.util.StringUtil;
import mtopsdk.common.util.TBSdkLog;

import org.android.spdy.SpdyErrorException;
import org.android.spdy.SpdySession;

import unnamed.XStateLoader;

public class SessionAliveKeeper {
    private static final String TAG = "ANet.SessionAliveKeeper";
    // <String host, SessionTask taskInstance>
    private  static Map<String, SessionTask> sessionMap = new HashMap<String, SessionTask>();

    private  static Lock lock = new ReentrantLock();

    private static boolean isNeedKeepAlive(String host, boolean isSsl) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        // Mtop hosts always qualify; predefined hosts qualify only when the connection is not SSL.
        return (StringUtil.isMtopHost(host) || (SessionUtil.PRE_DEFINED_HOST_SET.contains(host) && !isSsl));
    }

    public static Set<String> getCurrHostSet() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        // Returns a copy of the map's keys taken under lock. SSL entries carry the -ssl suffix.
        lock.lock();
        try {
            return new HashSet<String>(sessionMap.keySet());
        } finally {
            lock.unlock();
        }
    }

    public static void tryPutSession(String host, boolean isSsl,  final SpdySession spdySession) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        if (spdySession == null || host == null) {
            return;
        }
        if(!isNeedKeepAlive(host, isSsl)) {
            return;
        }
        lock.lock();
        try {
            if (isSsl) {
                // The suffix is added after the keep-alive check, so "h" and "h-ssl" hold separate
                // tasks for plain and SSL sessions to one host.
                host = host + SessionUtil.HOST_SSL_SUFFIX;
            }
            if (sessionMap.containsKey(host)) {
                SessionTask task = sessionMap.get(host);

                // 1. check,only need one host's keepAlive
                if (spdySession == task.getSession() && !task.isCancelled()) {
                    // 2. same session still in use, so postpone its next heartbeat
                    sessionMap.get(host).delayNextHeartbeat();
                    return;
                } else {
                    // The old task is cancelled before its entry is dropped; otherwise it would
                    // keep pinging a session that no longer has an entry.
                    task.cancelHeartbeat();
                    sessionMap.remove(host);
                }
            }
            // The interval is read fresh in milliseconds; when it is 0 or below, no task is
            // created, so an old entry removed above is left with no replacement.
            int heartbeat = SessionUtil.getHeartbeatInterval();
            if (heartbeat > 0) {//keepAlive open
                SessionTask sessionTask = new SessionTask(spdySession, heartbeat, host);
                sessionMap.put(host, sessionTask);
                if (TBSdkLog.isPrintLog()) {
                    TBSdkLog.d(TAG,  "create session task. host=" + host + " session=" + spdySession
                            + " keepAliveInterval=" + heartbeat / 1000);
                }
            }
        } finally {
            lock.unlock();
        }
    }


    public static void clearSession(final SpdySession spdySession) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        lock.lock();
        try {
            String clearHost = null;
            for (Map.Entry<String, SessionTask> entry : sessionMap.entrySet()) {
                // Sessions are matched by identity; the loop stops at the first match, so at most
                // one entry is removed per call.
                if (entry.getValue().spdySession != spdySession) {
                    continue;
                } else {
                    entry.getValue().cancelHeartbeat();
                    clearHost = entry.getKey();
                    if (TBSdkLog.isPrintLog()) {
                        TBSdkLog.d(TAG, "cancel session task. host=" + clearHost + ";session=" + spdySession);
                    }
                    break;
                }
            }

            if (clearHost != null) {
                // The removal happens after the loop so the map is not changed while its entry set
                // is being iterated.
                sessionMap.remove(clearHost);
            }
        } finally {
            lock.unlock();
        }
    }

    static class SessionTask {
        private SpdySession spdySession;
        private final String host;
        Task task;
        int keepAliveInterval = 0;

        /**
         * Create a task to keep session's heartbeat.
         */
        public SessionTask(SpdySession spdySession, int keepAliveInterval, String host) {
            this.spdySession = spdySession;
            this.keepAliveInterval = keepAliveInterval;
            this.host = host;
            task = new Task(new Runnable() {

                @Override
                public void run() {
                    H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
                    try {
                        // In the background or with no network the ping is skipped, but the task
                        // stays registered and runs again later.
                        if (!XStateLoader.isBackground() &&
                                NetworkStatusHelper.getStatus() != NetworkStatusHelper.NetworkStatus.NO) {
                            // 1.1.spdy not support,close heartbeat
                            if (!SessionUtil.getIsSpdyEnable()) {
                                clearSession(spdySession);
                                return;
                            }
                            // stop keepAlive base switch
                            // 1.get switch before postdelay
                            SessionTask.this.keepAliveInterval = SessionUtil.getHeartbeatInterval();
                            if (SessionTask.this.keepAliveInterval <= 0) {
                                clearSession(spdySession);
                                return;
                            }
                            // The new interval is set before pinging so that the next run already
                            // uses it, e.g. a change from 45000 to 60000 ms.
                            task.updateRepeatInterval(SessionTask.this.keepAliveInterval);
                            heartbeat();
                        }
                    } catch (SpdyErrorException e) {
                        clearSession(spdySession);
                    }
                }
            }, true, this.keepAliveInterval);
            // The first run comes one interval after creation, 45000 ms with the default setting.
            DelayTaskMgr.sendTaskDelayed(task, this.keepAliveInterval);
        }

        /**
         * Get session instance.
         */
        public SpdySession getSession() {
            H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
            return spdySession;
        }

        /**
         * Cancel this task.
         */
        public void cancelHeartbeat() {
            H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
            task.cancel();
        }

        /**
         * if the spdySession frequently use, will postpone the next heartbeat time.
         */
        public void delayNextHeartbeat() {
            H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
            // Pushes the pending run back by the interval last read, so a session in regular use
            // is not pinged while traffic flows.
            task.updateExcuteTime(keepAliveInterval);
        }

        /**
         * Keep session's heartbeat.
         */
        public void heartbeat() {
            H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
            if (TBSdkLog.isPrintLog()) {
                TBSdkLog.d(TAG, "heartbeat. host=" + host + " interval=" + (keepAliveInterval / 1000));
            }
            // A SpdyErrorException thrown here reaches the catch in the run method, which clears
            // this session.
            spdySession.submitPing();
        }

        public boolean isCancelled() {
            H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
            // tryPutSession reads this to decide whether an existing task for the same session can
            // be reused.
            return task.isCancel;
        }
    }

}
