/*
 * Keeps one persistent SPDY main stream per host:port key and recreates it after failures. addTask
 * registers a RequestConfig with a listener that routes received data to MessageDispatcher.
 * createMainStream later reads that entry, opens the session through PersistentTask, records the
 * session in the link map and records its PersistentResult in the session map. PersistentResult
 * reports failures through onFailed, which clears the session and schedules retry, and retry calls
 * createMainStream again after a random delay. Both maps are guarded by locking on the map itself.
 */
package anetwork.channel.persistent;

import android.text.TextUtils;

import anetwork.channel.aidl.ParcelableNetworkListener;
import anetwork.channel.aidl.ParcelablePersistentRetryHandler;
import anetwork.channel.aidl.adapter.ParcelableNetworkListenerWrapper;
import anetwork.channel.entity.RequestConfig;
import anetwork.channel.task.DelayTaskMgr;
import anetwork.channel.task.Task;
import anetwork.channel.util.NetworkSharePerferenceMgr;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.net.URL;
import java.util.HashMap;
import java.util.Set;

import mtopsdk.common.util.TBSdkLog;

import org.android.spdy.SpdySession;

import unnamed.XStateLoader;

public class PersistentEngine {
    private static final String TAG = "ANet.PersistentEngine";
    /**
     * Maps each open session to the PersistentResult driving its heartbeat, so onRequest can find
     * it. Entries are added in updateMapCache and removed in onFailed.
     */
    private static final HashMap<SpdySession, PersistentResult> SESSION_CALLBACK_MAP = new HashMap<SpdySession, PersistentResult>();
    /**
     * Keyed by the "host:port" text from getKey. Each entry holds the config, the listener and the
     * current session, which is null before creation and after a failure.
     */
    private static final HashMap<String, PersistentLinkWrapper> IP_PORT_LINK_MAP = new HashMap<String, PersistentLinkWrapper>();

    /**
     * Preference key under which the time of the last stream creation is stored.
     */
    private static final String LAST_PERSISTENT_DATE = "LAST_PERSISTENT_DATE";
    /**
     * 86,400,000 ms: the window in which creation is refused once the config no longer allows
     * retries.
     */
    private static final long ONE_DAY = 24*3600*1000;

    /**
     * Registers or refreshes a host:port without opening any connection. An existing entry keeps
     * its original config object, listener and session and only takes the new request. A new entry
     * gets this config and a listener wrapping a fresh MessageDispatcher. An empty key is only
     * logged.
     */
    public static void addTask(RequestConfig config) {
        TBSdkLog.d(TAG, "[addTask]");
        String key = getKey(config.getHost(), config.getPort());
        if (!TextUtils.isEmpty(key)) {
            synchronized (IP_PORT_LINK_MAP) {
                PersistentLinkWrapper persistentLinkWrapper = null;
                if (IP_PORT_LINK_MAP.get(key) != null) {
                    persistentLinkWrapper = IP_PORT_LINK_MAP.get(key);
                    persistentLinkWrapper.config.setRequest(config.getRequest());
                    TBSdkLog.i(TAG, "current heartbeat:" + persistentLinkWrapper.config.getHeartInterval());
                } else {
                    persistentLinkWrapper = new PersistentLinkWrapper();
                    persistentLinkWrapper.setConfig(config);
                    persistentLinkWrapper.setListener(new ParcelableNetworkListenerWrapper(new MessageDispatcher(), null, null));
                }
                IP_PORT_LINK_MAP.put(key, persistentLinkWrapper);
            }
        }else {
            TBSdkLog.i(TAG, "key is empty");
        }


    }


    /**
     * 建立长连接
     * @param domain domain
     */
    public static synchronized SpdySession createMainStream(String domain) {
        // Only the one recognised domain resolves to a host and port; any other domain returns
        // null without touching the maps.
        HostPort hostPort = domainToHostPort(domain);
        if (hostPort == null) {
            return null;
        }else{
            return createMainStream(hostPort.host,hostPort.prot);
        }
    }


    /**
     * 建立长连接
     *
     * @param host ip
     * @param port port
     * @return session
     */
    private static synchronized SpdySession createMainStream(String host, String port) {
        // Returns null while the app is in the background, so a retry scheduled by onFailed does
        // nothing until createMainStream runs again in the foreground.
        if (XStateLoader.isBackground()) {
            TBSdkLog.d(TAG, "app is background ,not need create MainStream");
            return null;
        }

        TBSdkLog.d(TAG, "app is foreground,create MainStream");
        String key = getKey(host, port);
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        SpdySession session = null;
        // Only host:port pairs registered through addTask have a config; any other pair returns
        // null here.
        RequestConfig config = getMainSessionConfig(key);
        if (config == null) {
            TBSdkLog.d(TAG, "Not found persistent request ip:prot=" + key);
            return null;
        }

        // Besides the class lock, the entry's config lock is held, so the existence check, retry
        // bookkeeping and session creation run as one step.
        synchronized (config) {
            session = getMainStreamSession(host, port);
            // An entry that already has a session returns it, so repeated calls do not open a
            // second stream.
            if (session != null) {
                // 已经创建
                TBSdkLog.d(TAG, "Persistent Link has Created, Return");
                return session;
            }

            if (!config.isAllowRetry()) {
                long lastDate = NetworkSharePerferenceMgr.get(LAST_PERSISTENT_DATE);
                // When retries are not allowed, creation is refused within one day of the last
                // creation. Example: if the last creation was 10 hours ago, 36,000,000 ≤
                // 86,400,000, so null is returned. If it was 25 hours ago, the retry count is
                // reset and creation goes on.
                if (Math.abs(System.currentTimeMillis() - lastDate) <= ONE_DAY) {
                    TBSdkLog.i(TAG, "main stream has created more than max times");
                    return session;
                }else{
                    config.resetRetryTime();
                }
            }

            // A retry handler, if set, must give a non-empty URL that replaces the config's URL.
            // An empty URL, a malformed URL or a failing call ends creation with null.
            ParcelablePersistentRetryHandler callBack = config.getRetryCallBack();
            if (callBack != null) {
                try {
                    String newUrl = callBack.getRetryUrl();
                    if (TextUtils.isEmpty(newUrl)) {
                        TBSdkLog.i(TAG, "retry url is null or blank");
                        return session;
                    }
                    config.setOrigUrl(new URL(newUrl));
                } catch (Exception e) {
                    TBSdkLog.e(TAG, "getRetry error", e);
                    return session;
                }
            }

            // The listener comes from the same map entry, set in addTask.
            ParcelableNetworkListener listener = getMainStreamListener(key);
            if (listener == null) {
                TBSdkLog.i(TAG, "main stream's listener is null,return");
                return session;
            }
            long start = System.currentTimeMillis();
            // createMainSession sends the connection request and starts the heartbeat before it
            // returns.
            PersistentTask task = new PersistentTask(config, null, null, listener);
            PersistentResult persistentResult = task.createMainSession();
            session = persistentResult.getSession();
            // The result is recorded only if it is not already done or cancelled.
            updateMapCache(host, port, session, persistentResult);
            // Every attempt records its time and counts as a retry, whether or not a session came
            // back, and this feeds the one-day check above.
            NetworkSharePerferenceMgr.put(LAST_PERSISTENT_DATE, System.currentTimeMillis());
            config.increaseRetryTime();
            TBSdkLog.i(TAG, "retry time:" + config.getCurrentRetryTimes() + " consume:" + (System.currentTimeMillis() - start));
            return session;
        }

    }


    /**
     * Finds the PersistentResult registered for this session and lets it restart a stopped
     * heartbeat; an unknown session is only logged.
     */
    public static void onRequest(SpdySession session) {
        PersistentResult callBack = null;
        synchronized (SESSION_CALLBACK_MAP) {
            callBack = SESSION_CALLBACK_MAP.get(session);
        }

        if (callBack != null) {
            callBack.onRequest();
        } else {
            TBSdkLog.i(TAG, "cannot found main stream callback");
        }
    }



    /**
     * Resolves the domain as createMainStream does and returns the stored session, or null.
     */
    public static SpdySession getMainStreamSession(String domain) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        HostPort hostPort = domainToHostPort(domain);
        if (hostPort == null) {
            return null;
        }else{
            return getMainStreamSession(hostPort.host,hostPort.prot);
        }
    }

    /**
     * 根据host和port获取session
     *
     * @param host
     * @param port
     */
    private static SpdySession getMainStreamSession(String host, String port) {
        // Returns null when the key is missing or the session was cleared by onFailed.
        SpdySession session = null;
        synchronized (IP_PORT_LINK_MAP) {
            PersistentLinkWrapper linkWrapper = IP_PORT_LINK_MAP.get(getKey(host, port));
            if (linkWrapper != null) {
                session = linkWrapper.session;
            }
        }

        TBSdkLog.i(TAG, "[getMainStreamSession] session:" + session);
        return session;
    }


    /**
     * 更新缓存信息
     * @param host host
     * @param port port
     * @param session session
     * @param persistentResult 响应
     */
    private static void updateMapCache(String host, String port, SpdySession session, PersistentResult persistentResult) {
        // A result that has already finished or been cancelled is recorded nowhere, so the entry
        // keeps its previous session.
        if (persistentResult != null) {
            synchronized (persistentResult) {
                if (persistentResult.isCancelled() || persistentResult.isDone()) {
                    TBSdkLog.i(TAG, "persistener request has finished or be canceled");
                    return;
                }

                synchronized (IP_PORT_LINK_MAP) {
                    PersistentLinkWrapper linkWrapper = IP_PORT_LINK_MAP.get(getKey(host, port));
                    if (linkWrapper != null) {
                        linkWrapper.session = session;
                    }
                }

                synchronized (SESSION_CALLBACK_MAP) {
                    // A null session is still written to the link entry but is never used as a map
                    // key.
                    if(session != null){
                        SESSION_CALLBACK_MAP.put(session, persistentResult);
                    }
                }

            }
        }
    }

    /**
     * Returns the listener stored by addTask, or null for an empty or unknown key.
     */
    private static ParcelableNetworkListener getMainStreamListener(String key) {
        ParcelableNetworkListener parcelableNetworkListener = null;
        synchronized (IP_PORT_LINK_MAP) {
            if (!TextUtils.isEmpty(key) && IP_PORT_LINK_MAP.containsKey(key)) {
                PersistentLinkWrapper linkWrapper = IP_PORT_LINK_MAP.get(key);
                if (linkWrapper != null) {
                    parcelableNetworkListener = linkWrapper.getListener();
                }
            }
        }
        return parcelableNetworkListener;
    }

    /**
     * Returns the config stored by addTask, or null for an empty or unknown key.
     */
    private static RequestConfig getMainSessionConfig(String key) {
        RequestConfig config = null;
        synchronized (IP_PORT_LINK_MAP) {
            if (!TextUtils.isEmpty(key) && IP_PORT_LINK_MAP.containsKey(key)) {
                PersistentLinkWrapper linkWrapper = IP_PORT_LINK_MAP.get(key);
                config = linkWrapper.getConfig();
            }
        }
        return config;
    }


    /**
     * 重试
     *
     * @param host
     * @param port
     */
    public static void onFailed(final String host, final String port) {
        String key = getKey(host, port);
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // The session is fetched before it is cleared so that its callback mapping can be removed;
        // after this, onRequest for that session only logs.
        SpdySession session = getMainStreamSession(host, port);
        if(session != null){
            synchronized (SESSION_CALLBACK_MAP){
                SESSION_CALLBACK_MAP.remove(session);
            }
        }
        synchronized (IP_PORT_LINK_MAP) {
            PersistentLinkWrapper linkWrapper = IP_PORT_LINK_MAP.get(getKey(host, port));
            if (linkWrapper != null) {
                linkWrapper.session = null;
            }
        }

        Task timerTask = new Task(new Runnable() {
            @Override
            public void run() {
                H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
                retry(host, port);
            }
        });
        // A whole number of seconds from 0 to 29. Example: Math.random() returning 0.42 gives
        // (int) 12.6 = 12, which becomes 12,000 ms.
        long delay = ((int) (Math.random() * 30)) * 1000;
        DelayTaskMgr.sendTaskDelayed(timerTask, delay);
        TBSdkLog.i(TAG, "延时多少毫秒:" + delay);
    }

    /**
     * Runs createMainStream again, so every one of its checks applies to the retry: foreground,
     * existing session, one-day limit and retry URL.
     */
    static void retry(final String host, final String port) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        TBSdkLog.i(TAG, "try to retry()");
        createMainStream(host, port);
    }
    /**
     * Host and port split from a map key; both fields stay null when no usable key was found.
     */
    static class HostPort {
        public String host;
        public String prot;
    }
    private static String getKey(String host, String port) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(port + "")) {
            return null;
        }

        return host + ":" + port;
    }

    /**
     * Resolves only api.gateway.example, ignoring case, by taking the first map key that splits
     * into exactly two parts. With several keys, the choice follows HashMap iteration order. For
     * that domain a HostPort is returned even when no key qualifies, with null fields, and getKey
     * then yields null.
     */
    private static HostPort domainToHostPort(String domain){
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);

        HostPort hostPort = null;
        if(!TextUtils.isEmpty(domain) && "api.gateway.example".equalsIgnoreCase(domain)){
            hostPort = new HostPort();
            synchronized (IP_PORT_LINK_MAP) {
            if(IP_PORT_LINK_MAP.size() > 0){
                Set<String> keySet = IP_PORT_LINK_MAP.keySet();
                for(String key:keySet){
                    if(!TextUtils.isEmpty(key)){
                        // A key with extra colons, such as an IPv6 host, splits into more than two
                        // parts and is skipped.
                        String[] kv = key.split(":");
                        if(kv ==null || kv.length != 2){
                            TBSdkLog.i(TAG, "kv == null or lenght !=2");
                        }else{
                            hostPort.host = kv[0];
                            hostPort.prot = kv[1];
                            break;
                        }

                    }else{
                        TBSdkLog.i(key, "persister config key is empty");
                    }
                }
            }
            }

        }

        return hostPort;
    }

}
