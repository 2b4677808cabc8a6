/*
 * Disk-backed FIFO of pending offline requests scoped to the current user. Each request is
 * serialized with OfflineRequest and saved in OfflineCache under a key built from the user id and
 * a rising counter; the in-memory queue holds only the keys, in counter order. userStatusChanged
 * rebuilds the queue from the cache, so other users' keys stay on disk but are not served.
 * addRequest and userStatusChanged synchronize on this instance; getRequest and isEmpty rely on
 * the blocking queue's own locking.
 */
package mtopsdk.mtop.offline;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.util.TreeMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import mtopsdk.common.util.StringUtils;
import mtopsdk.common.util.TBSdkLog;
import mtopsdk.mtop.MtopProxy;
import mtopsdk.mtop.global.SDKConfig;

import unnamed.OfflineCache;
import unnamed.XStateLoader;

class OfflineRequestQueue {

    private static final String TAG = "mtopsdk.OfflineRequestQueue";
    private static final int MAX_COUNT = 50;
    /**
     * Holds at most 50 keys; offer beyond that drops the key, while add would throw, which
     * addRequest avoids by checking the size first.
     */
    private BlockingQueue<String> queue = new LinkedBlockingQueue<String>(MAX_COUNT);
    private static final String anonymousUser = "anonymous";
    private String userId;
    /**
     * Counter for the next key; -1 only until the constructor loads the cache.
     */
    private int requestId = -1;
    /**
     * Uses SDKConfig's global context and root save directory, read once at construction.
     */
    private OfflineCache cache = new OfflineCache(SDKConfig.getInstance().getGlobalContext(), SDKConfig.getInstance().getGlobalSaveFileRootDir());

    public OfflineRequestQueue() {
        userStatusChanged();

    }

    public synchronized void userStatusChanged() {
        String uid = XStateLoader.getCurrentUserId();
        // A blank id maps to "anonymous", so all logged-out requests share that key prefix.
        if (StringUtils.isBlank(uid)) {
            uid = anonymousUser;
        }

        if (!uid.equals(userId)) {
            userId = uid;
        }
        // Reloads on every call, even when the id is unchanged, rebuilding the queue from disk.
        initQueueFromCache();
    }

    private void initQueueFromCache() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        queue.clear();
        String[] keys = cache.loadAllKeys();
        if (keys == null || keys.length == 0) {
            // With no stored keys the counter restarts at 0.
            requestId = 0;
            return;
        }

        TreeMap<Integer, String> treeMap = new TreeMap<Integer, String>();
        for (int i = 0; i < keys.length; i++) {
            int rid = getRequestId(keys[i]);
            // Only the current user's keys with ids 0 and up are loaded, at most 50; other keys
            // stay in the cache untouched. Example: "u&7" and "u&3" are queued as [u&3, u&7], and
            // requestId becomes 8.
            if (rid >= 0) {
                treeMap.put(rid, keys[i]);
            }
        }
        for (Integer i : treeMap.keySet()) {
            queue.offer(treeMap.get(i));
        }
        if (!treeMap.isEmpty()) {
            requestId = treeMap.lastKey() + 1;
        } else {
            requestId = 0;
        }
        TBSdkLog.d(TAG, "[initQueueFromCache] Queue size:" + queue.size() + " requestId:" + requestId);
    }

    /**
     * Returns the numeric part only when the key splits into exactly two parts and the first
     * equals userId; otherwise -1. Example: for user "bob", "bob&12" gives 12, while "bob&x" and
     * "amy&3" give -1.
     */
    private int getRequestId(String key) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        int _requestId = -1;
        String[] arr = key.split("&");
        if (arr.length != 2) {
            return _requestId;
        }
        if (arr[0].equals(userId)) {
            try {
                _requestId = Integer.parseInt(arr[1]);
            } catch (NumberFormatException e) {
            }
        }
        return _requestId;
    }

    // cache key format: "<userId>&<requestId>"
    private String genCacheKey() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // Example: user "anonymous" with requestId 4 gives "anonymous&4".
        return String.format("%s&%d", userId, requestId);
    }

    public boolean addRequest(MtopProxy instance) {
        boolean result = false;
        if (instance == null) {
            return result;
        }
        synchronized (this) {
            // A full queue rejects the request without writing to the cache.
            if (queue.size() >= MAX_COUNT) {
                TBSdkLog.d(TAG, "[addRequest] Queue size exceed limit.");
                return result;
            }
            String cacheKey = genCacheKey();
            result = putCachedRequest(new OfflineRequest(instance), cacheKey);
            if (result) {
                queue.add(cacheKey);
                // The counter advances only after a successful save, so a failed save leaves the
                // same key for the next attempt.
                this.requestId++;
                result = true;
            } else {
                OfflineRequestStatistic.getInstance().onOpEnqueueFailCount();
            }

            TBSdkLog.d(TAG, "[addRequest] result:" + result + " cache key:" + cacheKey + " Queue size:" + queue.size());
            return result;
        }
    }

    public MtopProxy getRequest() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        String cacheKey;
        while (true) {
            // Keys whose text does not start with the current user id are polled and dropped from
            // memory but left on disk.
            cacheKey = queue.poll();
            if (cacheKey == null) {
                return null;
            }
            if (cacheKey.startsWith(userId)) {
                break;
            }
        }
        TBSdkLog.d(TAG, "[getRequest] Cache key:" + cacheKey + " Queue size:" + queue.size());
        OfflineRequest request = getCachedRequest(cacheKey);
        // If loading fails, the key has already been polled while its bytes stay on disk, and the
        // caller sees the same null as for an empty queue.
        if (request == null) {
            return null;
        } else {
            MtopProxy instance = request.getMtopProxy();
            // Removed from disk once the proxy is rebuilt, before any replay, so a failed replay
            // does not bring it back.
            cache.remove(cacheKey);
            return instance;
        }
    }

    public boolean isEmpty() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return queue.isEmpty();
    }

    private boolean putCachedRequest(OfflineRequest request, String cacheKey) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        boolean result = false;
        if (request != null) {
            byte[] arr = OfflineRequest.toByteArray(request);
            // A serialization failure yields null and the request is reported as not saved.
            if (arr != null) {
                result = cache.save(cacheKey, arr);
            }
        }
        return result;
    }

    private OfflineRequest getCachedRequest(String cacheKey) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        OfflineRequest result = null;
        if (StringUtils.isBlank(cacheKey)) {
            return result;
        }
        byte[] arr = cache.load(cacheKey);
        if (arr == null) {
            if (TBSdkLog.isPrintLog()) {
                TBSdkLog.e(TAG, "[get] cached offline request is null; cacheKey=" + cacheKey);
            }
        } else {
            result = OfflineRequest.fromByteArray(arr);
        }

        return result;
    }

}
