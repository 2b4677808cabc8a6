/*
 * Submits requests over SPDY sessions on a shared thread pool, keeping one SpdyAgent per protocol
 * major version and SSL mode. send first makes sure a main-stream session exists for the host when
 * the app is in the foreground, then hands off to sendSocket. sendSocket queues a task that picks
 * the agent through getAgent, reuses or opens a session, and reports progress to the caller's
 * AsyncResult. The agent table and the current network session kind are static state shared by
 * every caller. The read-write lock guards the table, and upNetWorkType pushes a new session kind
 * to every cached agent.
 */
package anetwork.channel.anet;

import anetwork.channel.entity.RequestConfig;
import anetwork.channel.http.NetworkSdkSetting;
import anetwork.channel.http.NetworkStatusHelper;
import anetwork.channel.http.ThreadPoolExecutorFactory;
import anetwork.channel.persistent.PersistentEngine;
import anetwork.channel.session.SessionAliveKeeper;
import anetwork.channel.statist.StatisticsUtil;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import mtopsdk.common.util.TBSdkLog;

import org.android.spdy.RequestPriority;
import org.android.spdy.SessionCb;
import org.android.spdy.SpdyAgent;
import org.android.spdy.SpdyDataProvider;
import org.android.spdy.SpdyRequest;
import org.android.spdy.SpdySession;
import org.android.spdy.SpdySessionKind;
import org.android.spdy.SpdyVersion;

import unnamed.UtCommitHelper;
import unnamed.XStateLoader;

public class AEngine {
    private static final String                TAG             = "ANet.AEngine";
    /**
     * Cache of agents keyed by protocol major version followed by SSL mode; entries are added in
     * getAgent and are not removed anywhere in this class.
     */
    private static       Map<String, SpdyAgent> agentTable      = new HashMap<String, SpdyAgent>();
    /**
     * Session kind given to newly created agents and pushed to existing ones by upNetWorkType; it
     * stays NONE_SESSION until a network status is reported.
     */
    private static       SpdySessionKind       networkKind     = SpdySessionKind.NONE_SESSION;

    private static ReadWriteLock rwlock = new ReentrantReadWriteLock(); //读写锁
    private static Lock          rlock  = rwlock.readLock();
    private static Lock          wlock  = rwlock.writeLock();

    /**
     * 发送spdy请求
     */
    public static AsyncResult send(final RequestConfig config, final AsyncResult asyncResult) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // In the background no main stream is created, but the request is still sent below.
        if (!XStateLoader.isBackground()) {
            SpdySession spdySession = PersistentEngine.getMainStreamSession(config.getOrigUrl().getHost());
            if (spdySession == null) {  //main stream is not exist
                // Only created when absent, so repeated sends to the same host reuse the existing
                // main stream.
                PersistentEngine.createMainStream(config.getOrigUrl().getHost());
            } else {
                TBSdkLog.d(TAG, "main stream has created");
            }
        } else {
            TBSdkLog.i(TAG, "app is background");
        }
        return sendSocket(config, asyncResult);
    }

    /**
     * execute spdy request with the given session callback
     */
    public static AsyncResult sendSocket(final RequestConfig config, final AsyncResult asyncResult, final SessionCb cb) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // All session work runs on the SPDY pool, so sendSocket returns before the request has
        // even been submitted.
        Runnable task = new Runnable() {
            @Override
            public void run() {
                SpdyAgent spdyAgent = getAgent(config);
                // The submission time in milliseconds doubles as the stream id passed to
                // asyncResult.start and to the session.
                long contextId = System.currentTimeMillis();
                Long streamId = contextId;
                String method = getMethod(config.getMethod());
                // A resolved IP URL takes precedence; the original URL is used when no IP URL was
                // set.
                URL url = config.getIpUrl();
                if (url == null) {
                    url = config.getOrigUrl();
                }
                SpdyRequest request = new SpdyRequest(url, method, RequestPriority.DEFAULT_PRIORITY,
                    config.getReadTimeout(), config.getConnectTimeout());

                request.addHeaders(Convert.toMap(config.getHeaders()));
                final byte[] data = config.getRequestBody();
                SpdyDataProvider provider = new SpdyDataProvider(data);

                SpdySession session = null;
                try {
                    session = spdyAgent.getSession(request);
                    if (asyncResult != null) {
                        asyncResult.start(contextId, streamId);
                    }
                    // An existing session for this request is reused; otherwise the agent opens
                    // one and submits in a single call.
                    if (session != null) {
                        session.submitRequest(request, provider, streamId, asyncResult);
                    } else {
                        // Session type 66 is used when an SSL context is available for this
                        // result, 2 otherwise.
                        int sessionType = 2;
                        if (config.getSslContext(asyncResult) != null) {
                            sessionType = 66;
                        }

                        session = spdyAgent.submitRequest(request, provider, null, streamId, asyncResult, cb, config.getSslContext(asyncResult), sessionType);
                    }

                } catch (Throwable e) {
                    // Any failure is logged, committed to statistics and surfaced through
                    // onSubmitRequestError; the steps below still run with whatever session was
                    // obtained, possibly null.
                    TBSdkLog.w(TAG, "SpdyEngine.submitRequest() error ", e);
                    Map<String, String> args = StatisticsUtil.getArgsMap("SpdyEngine.submitRequest() error.", e, config);
                    UtCommitHelper.commit3("Page_Net_Exception", 65114, 221, "rt", config.getHost(), args);
                    if (asyncResult != null) {
                        asyncResult.onSubmitRequestError();
                    }
                }
                if (asyncResult != null) {
                    // This runs after the try block, so the result also receives a null session
                    // when submission failed.
                    asyncResult.setSession(session);
                }
                // Try put the session to cache pool
                SessionAliveKeeper.tryPutSession(config.getHost(), config.isSsl(), session);
                //get mainstream session, then notify it of the request
                SpdySession mainstreamSession = PersistentEngine.getMainStreamSession(config.getOrigUrl().getHost());
                if (mainstreamSession != null) {
                    PersistentEngine.onRequest(mainstreamSession);
                }
                if (asyncResult != null) {
                    asyncResult.onTraceRequest(config.getHost(), url, config.getHeaders(), config.getClonedRequestBody());
                }

                // The request dump is built only when logging is enabled, and its errors are
                // swallowed so logging cannot disturb the request.
                if (TBSdkLog.isPrintLog()) {
                    try {
                        StringBuilder info = new StringBuilder();
                        info.append("**************SPDY-START*******************").append("\n");
                        info.append("REQUEST_URL:" + url).append("\n");
                        info.append("REQUEST_CONNECTTIMEOUT:" + config.getConnectTimeout()).append("\n");
                        info.append("REQUEST_READTIMEOUT:" + config.getReadTimeout()).append("\n");
                        info.append("REQUEST_METHOD:" + method).append("\n");
                        info.append("REQUEST_HEADER:" + Convert.toMap(config.getHeaders())).append("\n");
                        // The body is decoded with the platform default charset, for display only.
                        info.append("REQUEST_BODY:" + (data == null ? "" : new String(data))).append("\n");
                        info.append("REQUEST_SSLMODE:" + config.getSslMode()).append("\n");
                        info.append("[send socket] FINISH THREAD NAME: " + Thread.currentThread().getName() + " session :" + session).append("\n");
                        info.append("****************SPDY-END*****************");
                        TBSdkLog.i(TAG, info.toString());
                    } catch (Throwable e) {}
                }
            }
        };
        try {
            // The task runs asynchronously; asyncResult is returned at once and is filled in by
            // the session callbacks.
            ThreadPoolExecutorFactory.getSpdyThreadPoolExecutor().submit(task);
        } catch (Exception e) {
            // A rejected submission is only logged: asyncResult is still returned, with start
            // never called on it.
            TBSdkLog.e(TAG, "[sendSocket]submit spdy request error ---" + e.toString());
        }
        return asyncResult;
    }

    /**
     * execute spdy request with the default session callback dispatcher
     */
    public static AsyncResult sendSocket(final RequestConfig config, final AsyncResult asyncResult2) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // Each call gets its own new dispatcher instance as the session callback.
        return sendSocket(config, asyncResult2, new ASessionCallbackDispatcher());
    }

    /**
     * 通知网络类型切换
     *
     * @param t：NetWork Type ,see NetworkStatusHelper.NetworkStatus
     */
    public static void upNetWorkType(final NetworkStatusHelper.NetworkStatus t) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // Statuses without a case keep the previous networkKind; G3 and G4 set THREE_G_SESSION and
        // then fall into the empty default.
        switch (t) {
            case NONE:
            case NO:
                networkKind = SpdySessionKind.NONE_SESSION;
                break;
            case GPRS:
            case CDMA:
            case EDGE:
                networkKind = SpdySessionKind.TWO_G_SESSION;
                break;
            case G3:
            case G4:
                networkKind = SpdySessionKind.THREE_G_SESSION;
            default:
                break;
        }
        // A read lock is enough because the map itself is only read; each cached agent is updated
        // in place.
        rlock.lock();
        try {
            Iterator iter = agentTable.values().iterator();
            while (iter.hasNext()) {
                SpdyAgent agent = (SpdyAgent) iter.next();
                agent.setSessionKind(networkKind);
            }
        } finally {
            rlock.unlock();
        }
    }

    /**
     * 按协议主版本和ssl模式获取（或创建）SpdyAgent
     */
    static SpdyAgent getAgent(RequestConfig config) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        int spdyVersion = config.getProtocolVersion().getMajor();
        SpdyAgent agent = null;
        // Example: major version 3 gives a key of "3" followed by the SSL mode's string form, so
        // each version and mode pair maps to one agent.
        String key = String.valueOf(spdyVersion) + config.getSslMode();
        rlock.lock();
        try {
            if (agentTable.containsKey(key)) {
                agent = (SpdyAgent) agentTable.get(key);
            }
        } finally {
            rlock.unlock();
        }
        // On a miss the write lock is taken and the table is checked again, so two threads racing
        // on the same key create only one agent.
        if (agent == null) {
            wlock.lock();
            try {
                agent = (SpdyAgent) agentTable.get(key); //双重保护
                if (agent == null) {
                    try {
                        // New agents start with the current networkKind; later changes reach them
                        // through upNetWorkType.
                        agent = SpdyAgent.getInstance(NetworkSdkSetting.context, getSpdyVersion(spdyVersion), networkKind);
                        agentTable.put(key, agent);
                    } catch (Throwable e) {
                        // On failure nothing is cached and null is returned, so the next call for
                        // this key retries creation.
                        TBSdkLog.w(TAG, "new agent failed", e);
                    }
                }
            } finally {
                wlock.unlock();
            }
        }
        return agent;
    }

    /**
     * 获取spdy版本
     */
    private static SpdyVersion getSpdyVersion(int v) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // Only 2 selects SPDY2; any other major version, including 3 or 0, falls back to SPDY3.
        SpdyVersion sversion = SpdyVersion.SPDY3;
        if (v == 2) {
            sversion = SpdyVersion.SPDY2;
        }
        return sversion;
    }

    /**
     * 获取spdy协议，只支持GET,POST
     */
    static String getMethod(String method) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        String ret = "GET";
        // The comparison ignores case: "post" becomes "POST", while "PUT", "DELETE" or null all
        // become "GET".
        if ("POST".equalsIgnoreCase(method)) {
            ret = "POST";
        }
        return ret;
    }
}
