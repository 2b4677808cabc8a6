/*
 * Buffers tracking records per cluster id in an LRU cache and later replays them, in insertion
 * order, into one ChainPoint. The put and set methods each fetch the cluster's list with
 * mCache.get. On a miss, LruInternalCache.create supplies an empty list, so every call appends to
 * a live list unless that cluster already holds more than 100 items. commitByClusterId removes the
 * list, so records must be buffered before the commit, and later puts for the same id start a new
 * list. It then either appends the ChainPoint to the chain worker or logs it right away. A record
 * type is stored as a byte here and turned back into a ChainPoint call at commit.
 */
package com.alipay.android.phone.fulllinktracker.internal.standalone;

import android.support.v4.util.LruCache;

import com.alipay.android.phone.fulllinktracker.api.component.IFLLog;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPoint;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPointWorker;
import com.alipay.android.phone.fulllinktracker.internal.diagnosis.IDiagnosisManager;
import com.alipay.android.phone.fulllinktracker.internal.funnel.FLFunnel;
import com.alipay.android.phone.fulllinktracker.internal.log.LogManager;
import com.alipay.android.phone.fulllinktracker.internal.util.FLInternalUtil;

import java.util.LinkedList;
import java.util.Map;

public final class StandaloneManager {

    private static final String TAG = "FLink.StandaloneMgr";

    /**
     * Record kinds stored in Item.type; commitByClusterId switches on these values to pick the
     * ChainPoint call for each buffered item.
     */
    private static final byte ITEM_TYPE_STUB = 0;
    private static final byte ITEM_TYPE_COST_WHOLE = 1;
    private static final byte ITEM_TYPE_COST_START = 2;
    private static final byte ITEM_TYPE_COST_END = 3;
    private static final byte ITEM_TYPE_ENV = 4;
    private static final byte ITEM_TYPE_OLD_EXCEPTION = 5;
    private static final byte ITEM_TYPE_BIZ = 6;
    private static final byte ITEM_TYPE_REPEATABLE_BIZ = 7;
    private static final byte ITEM_TYPE_ABTEST_INFO = 8;
    private static final byte ITEM_TYPE_SESSION_ID = 9;
    private static final byte ITEM_TYPE_WAIT_SESSION = 10;


    /**
     * LruCache counts one unit per entry by default, so this caps the number of clusters buffered
     * at once; adding a 101st evicts the least recently used one.
     */
    private static final int CACHE_MAX_CLUSTER_SIZE = 100;
    /**
     * The put methods skip only when size is strictly greater than this, so a list at size 100
     * still accepts one more: a cluster holds at most 101 items.
     */
    private static final int CACHE_MAX_SIZE_PER_CLUSTER = 100;

    private final IFLLog mLog;
    /**
     * Shared buffer of every method here; keys are cluster ids, values are lists kept in the order
     * the puts arrived.
     */
    private final LruInternalCache mCache;
    private final LogManager mLogMgr;
    private final IDiagnosisManager mDiagnosisMgr;
    private final ChainPointWorker mCPWorker;

    public StandaloneManager (final LogManager logMgr,
                              final IDiagnosisManager diagnosisMgr,
                              final IFLLog log,
                              final ChainPointWorker cpWorker) {

        mLog = log;
        mDiagnosisMgr = diagnosisMgr;
        mLogMgr = logMgr;
        // Built here rather than inline because LruInternalCache is an inner class that reads mLog
        // and mDiagnosisMgr in entryRemoved.
        mCache = new LruInternalCache(CACHE_MAX_CLUSTER_SIZE);
        mCPWorker = cpWorker;
    }

    /**
     * Generic record used for every kind. Fields not needed by a kind are filled with
     * placeholders: timestamp is -1 for non-time records, and value is null for stubs and costs.
     * key also carries the session id or the wait-session string.
     */
    private static final class Item {
        final Object value;
        final String key;
        final byte type;
        final long timestamp;
        final boolean forceOverride;
        Item (final byte type,
              final String key,
              final Object value,
              final long timestamp,
              final boolean forceOverride) {
            this.type = type;
            this.key = key;
            this.value = value;
            this.timestamp = timestamp;
            this.forceOverride = forceOverride;
        }
    }

    public final  void commitByClusterId (final String clusterId,
                                          final String bizType,
                                          final boolean isSample,
                                          final String logFinish) {

        try {
            // Removing rather than reading means each buffered record is replayed once. Because
            // this is not an eviction, entryRemoved sends no diagnosis event. A null clusterId
            // makes LruCache throw, and the outer catch logs it.
            final LinkedList<Item> clusterCache = mCache.remove(clusterId);
            // An empty list occurs when a lookup created the cluster but every put was then
            // rejected, for example putCost with type 5; nothing is committed then.
            if (clusterCache == null || clusterCache.isEmpty()) {
                return;
            }

            final ChainPoint cp = ChainPoint.obtain(6);
            final String pageId = FLInternalUtil.getOriginFromFltId(clusterId);
            cp.setPageId(pageId);
            cp.setBizType(bizType);
            final int mCPWorkerHash = FLInternalUtil.hashCode(mCPWorker);
            // The int sum may wrap around before Math.abs is applied. Example: a worker hash of 10
            // and a pageId hash of -25 give abs(-15) = 15, so referId is pageId + "__15".
            // Math.abs(Integer.MIN_VALUE) stays negative, so the suffix can carry a minus sign.
            final String referId = pageId + "__" + String.valueOf(Math.abs(mCPWorkerHash + FLInternalUtil.hashCode(pageId)));
            cp.setReferId(referId);
            cp.putEnvInfo(FLInternalUtil.getSelfBizKey("flt_bizCustomLog"), "1", false);
            cp.setLogFinish(logFinish);

            // Text built only for the debug log below. It records each item and marks "(skipped)"
            // when the ChainPoint call returned false. The ChainPoint itself does not depend on
            // it.
            final StringBuilder sb = new StringBuilder("{ ");
            // Items apply in put order, so when a later item uses forceOverride, the ChainPoint's
            // return value decides whether it replaces an earlier entry with the same key.
            for (final Item item : clusterCache) {
                switch (item.type) {
                    case ITEM_TYPE_STUB:
                        if (cp.putStub(item.key, item.timestamp, item.forceOverride)) {
                            sb.append(item.key).append(": ").append(item.timestamp).append(", ");
                        } else {
                            sb.append(item.key).append(": ").append(item.timestamp).append("(skipped), ");
                        }
                        break;
                    case ITEM_TYPE_COST_WHOLE:
                        // The ints 4, 2 and 3 passed to putCost are the same codes putCost
                        // accepted, so the mapping there is undone here.
                        if (cp.putCost(item.key, 4, item.timestamp, item.forceOverride)) {
                            sb.append(item.key).append(": ").append(item.timestamp).append(", ");
                        } else {
                            sb.append(item.key).append(": ").append(item.timestamp).append("(skipped), ");
                        }
                        break;
                    case ITEM_TYPE_COST_START:
                        if (cp.putCost(item.key, 2, item.timestamp, item.forceOverride)) {
                            sb.append(item.key).append(": ").append(item.timestamp).append("(start), ");
                        } else {
                            sb.append(item.key).append(": ").append(item.timestamp).append("(start, skipped), ");
                        }
                        break;
                    case ITEM_TYPE_COST_END:
                        if (cp.putCost(item.key, 3, item.timestamp, item.forceOverride)) {
                            sb.append(item.key).append(": ").append(item.timestamp).append("(end), ");
                        } else {
                            sb.append(item.key).append(": ").append(item.timestamp).append("(end, skipped), ");
                        }
                        break;
                    case ITEM_TYPE_ENV:
                        // The value is cast to String, which holds because putEnv, putBiz and
                        // putOldExp only store String values.
                        if (cp.putEnvInfo(item.key, (String)item.value, item.forceOverride)) {
                            sb.append(item.key).append(": ").append(item.value).append("(envInfo), ");
                        } else {
                            sb.append(item.key).append(": ").append(item.value).append("(envInfo, skipped), ");
                        }
                        break;
                    case ITEM_TYPE_OLD_EXCEPTION:
                        if (cp.putException(item.key, (String)item.value)) {
                            sb.append(item.key).append(": ").append(item.value).append(", ");
                        } else {
                            sb.append(item.key).append(": ").append(item.value).append("(skipped), ");
                        }
                        break;
                    case ITEM_TYPE_BIZ:
                        if (cp.putBizInfo(item.key, (String)item.value, item.forceOverride)) {
                            sb.append(item.key).append(": ").append(item.value).append(", ");
                        } else {
                            sb.append(item.key).append(": ").append(item.value).append("(skipped), ");
                        }
                        break;
                    case ITEM_TYPE_REPEATABLE_BIZ:
                        // Unchecked cast; putRepeatableBiz and putABTestInfo store the caller's
                        // Map itself, so changes the caller makes before the commit are seen here.
                        if (cp.putRepeatableBizInfo((Map<String, String>) item.value)) {
                            sb.append("[ ").append(item.value).append(" ], ");
                        } else {
                            sb.append("[ ").append(item.value).append(" ](skipped), ");
                        }
                        break;
                    case ITEM_TYPE_ABTEST_INFO:
                        if (cp.putABTestInfo((Map<String, String>) item.value)) {
                            sb.append("[ ").append(item.value).append(" ], ");
                        } else {
                            sb.append("[ ").append(item.value).append(" ](skipped), ");
                        }
                        break;
                    case ITEM_TYPE_SESSION_ID:
                        if (cp.setSessionId(item.key)) {
                            sb.append("[ ").append(item.key).append(" ], ");
                        } else {
                            sb.append("[ ").append(item.key).append(" ](skipped), ");
                        }
                        break;
                    case ITEM_TYPE_WAIT_SESSION:
                        // Any other key, including null, counts as false. If several wait-session
                        // items were buffered, the last one applied decides.
                        if ("true".equals(item.key)) {
                            cp.setWaitSession(true);
                        } else {
                            cp.setWaitSession(false);
                        }
                        break;
                    // Every type the put methods create has a case above. This branch only notes
                    // an unknown type in the log text and applies nothing.
                    default:
                        sb.append(item.key).append(": ").append(item.value).append(" or ")
                            .append(item.timestamp).append("(unsupported-").append(item.type).append("), ");
                        break;
                }
            }

            // Sampled clusters join the chain through the worker and trigger logging of the
            // previous chain point. Others are logged directly as a single node.
            if (isSample) {
                mLogMgr.recycleGarbage();
                mCPWorker.appendChainPoint(cp);
                mLogMgr.triggerLogNode(cp.getPrevPoint(), false);
                mLog.d(TAG, "commitByClusterId, add chain point, cp:" + cp + ", data: "+sb);
            } else {
                mLogMgr.logNode(cp);
                mLog.d(TAG, "commitByClusterId, committed, data: "+sb);
            }
        } catch (final Throwable e) {
            mLog.e(TAG, "commitByClusterId, unhandled error.", e);
        }
    }

    /**
     * Applies the same pattern as every method below: look up or create the cluster list, refuse
     * when it holds more than 100 items, otherwise append one Item. No method here throws to its
     * caller.
     */
    public final void putStub (final String key, final long timestamp, final String clusterId, final boolean forceOverride) {
        try {
            final LinkedList<Item> clusterCache = mCache.get(clusterId);
            if (clusterCache.size() > CACHE_MAX_SIZE_PER_CLUSTER) {
                mLog.w(TAG, "putStub, skipped, size (" + clusterCache.size() + ") > " + CACHE_MAX_SIZE_PER_CLUSTER +
                        ", key: " + key + ", timestamp: " + timestamp + ", clusterId: " + clusterId);
            } else {
                final Item item = new Item(ITEM_TYPE_STUB, key, null, timestamp, forceOverride);
                clusterCache.add(item);
            }
        } catch (final Throwable e) {
            mLog.e(TAG, "putStub, unhandled error.", e);
        }
    }

    public final void putCost (final String key, final int type, final long timestamp, final String clusterId, final boolean forceOverride) {
        try {
            final LinkedList<Item> clusterCache = mCache.get(clusterId);
            if (clusterCache.size() > CACHE_MAX_SIZE_PER_CLUSTER) {
                mLog.w(TAG, "putCost, skipped, size (" + clusterCache.size() + ") > " + CACHE_MAX_SIZE_PER_CLUSTER +
                        ", key: " + key+ ", type: " + type + ", timestamp: " + timestamp + ", clusterId: " + clusterId);
            } else {
                final byte costType;
                // Only cost codes 4, 2 and 3 are buffered. Other codes log a warning and return
                // before adding. If get had just created the cluster, it stays in the cache with
                // an empty list.
                switch (type) {
                    case 4:
                        costType = ITEM_TYPE_COST_WHOLE;
                        break;
                    case 2:
                        costType = ITEM_TYPE_COST_START;
                        break;
                    case 3:
                        costType = ITEM_TYPE_COST_END;
                        break;
                    default:
                        mLog.w(TAG, "putCost, can't support, key: " + key+ ", type: " + type + ", timestamp: " + timestamp + ", clusterId: " + clusterId);
                        return;
                }
                final Item item = new Item(costType, key, null, timestamp, forceOverride);
                clusterCache.add(item);
            }
        } catch (final Throwable e) {
            mLog.e(TAG, "putCost, unhandled error.", e);
        }
    }

    public final void putEnv (final String key, final String value, final String clusterId, final boolean forceOverride) {
        try {
            final LinkedList<Item> clusterCache = mCache.get(clusterId);
            if (clusterCache.size() > CACHE_MAX_SIZE_PER_CLUSTER) {
                mLog.w(TAG, "putEnv, skipped, size (" + clusterCache.size() + ") > " + CACHE_MAX_SIZE_PER_CLUSTER +
                        ", key: " + key+ ", value: " + value + ", clusterId: " + clusterId);
            } else {
                // Non-time records pass -1 as timestamp, and commitByClusterId never reads the
                // timestamp for these kinds except in the default log text.
                final Item item = new Item(ITEM_TYPE_ENV, key, value, -1, forceOverride);
                clusterCache.add(item);
            }
        } catch (final Throwable e) {
            mLog.e(TAG, "putEnv, unhandled error.", e);
        }
    }

    public final void putOldExp (final String expId, final String reason, final String clusterId) {
        try {
            final LinkedList<Item> clusterCache = mCache.get(clusterId);
            if (clusterCache.size() > CACHE_MAX_SIZE_PER_CLUSTER) {
                mLog.w(TAG, "putOldExp, skipped, size (" + clusterCache.size() + ") > " + CACHE_MAX_SIZE_PER_CLUSTER +
                        ", expId: " + expId + ", reason: " + reason + ", clusterId: " + clusterId);
            } else {
                // The exception id travels in key and the reason in value, matching the
                // putException(key, value) call at commit. It never overrides.
                final Item item = new Item(ITEM_TYPE_OLD_EXCEPTION, expId, reason, -1, false);
                clusterCache.add(item);
            }
        } catch (final Throwable e) {
            mLog.e(TAG, "putOldExp, unhandled error.", e);
        }
    }

    public final void putBiz (final String key, final String value, final String clusterId, final boolean forceOverride) {
        try {
            final LinkedList<Item> clusterCache = mCache.get(clusterId);
            if (clusterCache.size() > CACHE_MAX_SIZE_PER_CLUSTER) {
                mLog.w(TAG, "putBiz, skipped, size (" + clusterCache.size() + ") > " + CACHE_MAX_SIZE_PER_CLUSTER +
                        ", key: " + key+ ", value: " + value + ", clusterId: " + clusterId);
            } else {
                final Item item = new Item(ITEM_TYPE_BIZ, key, value, -1, forceOverride);
                clusterCache.add(item);
            }
        } catch (final Throwable e) {
            mLog.e(TAG, "putBiz, unhandled error.", e);
        }
    }

    public final void putRepeatableBiz (final Map<String, String> value, final String clusterId) {
        try {
            final LinkedList<Item> clusterCache = mCache.get(clusterId);
            if (clusterCache.size() > CACHE_MAX_SIZE_PER_CLUSTER) {
                mLog.w(TAG, "putRepeatableBiz, skipped, size (" + clusterCache.size() + ") > " + CACHE_MAX_SIZE_PER_CLUSTER +
                        ", value: " + value + ", clusterId: " + clusterId);
            } else {
                // Repeatable biz info has no key; the whole map is the value and is applied with
                // one call at commit.
                final Item item = new Item(ITEM_TYPE_REPEATABLE_BIZ, null, value, -1, false);
                clusterCache.add(item);
            }
        } catch (final Throwable e) {
            mLog.e(TAG, "putRepeatableBiz, unhandled error.", e);
        }
    }

    public final void putABTestInfo (final Map<String, String> value, final String clusterId) {
        try {
            final LinkedList<Item> clusterCache = mCache.get(clusterId);
            if (clusterCache.size() > CACHE_MAX_SIZE_PER_CLUSTER) {
                mLog.w(TAG, "putABTestInfo, skipped, size (" + clusterCache.size() + ") > " + CACHE_MAX_SIZE_PER_CLUSTER +
                        ", value: " + value + ", clusterId: " + clusterId);
            } else {
                final Item item = new Item(ITEM_TYPE_ABTEST_INFO, null, value, -1, false);
                clusterCache.add(item);
            }
        } catch (final Throwable e) {
            mLog.e(TAG, "putABTestInfo, unhandled error.", e);
        }
    }

    public final void setSessionId (final String sessionId, final String clusterId) {
        try {
            final LinkedList<Item> clusterCache = mCache.get(clusterId);
            if (clusterCache.size() > CACHE_MAX_SIZE_PER_CLUSTER) {
                mLog.w(TAG, "setSessionId, skipped, size (" + clusterCache.size() + ") > " + CACHE_MAX_SIZE_PER_CLUSTER +
                        ", sessionId: " + sessionId);
            } else {
                // The session id goes in the key field, which is what setSessionId reads at commit
                // time.
                final Item item = new Item(ITEM_TYPE_SESSION_ID, sessionId, null, -1, false);
                clusterCache.add(item);
                // The funnel records the id only when the item was accepted into the buffer, not
                // when the size check skipped it.
                FLFunnel.getInstance().recordId(sessionId, clusterId);
            }
        } catch (final Throwable e) {
            mLog.e(TAG, "setSessionId, unhandled error.", e);
        }
    }

    public final void setWaitSession(final String clusterId, final String waitSession) {
        try {
            final LinkedList<Item> clusterCache = mCache.get(clusterId);
            if (clusterCache.size() > CACHE_MAX_SIZE_PER_CLUSTER) {
                mLog.w(TAG, "setWaitSession, skipped, size (" + clusterCache.size() + ") > " + CACHE_MAX_SIZE_PER_CLUSTER +
                        ", waitSession: " + waitSession);
            } else {
                // The raw string is kept and only compared with "true" at commit time, so any
                // other text means false.
                final Item item = new Item(ITEM_TYPE_WAIT_SESSION, waitSession, null, -1, false);
                clusterCache.add(item);
            }
        } catch (final Throwable e) {
            mLog.e(TAG, "setWaitSession, unhandled error.", e);
        }
    }

    /**
     * Inner (non-static) subclass so the eviction hook can use the manager's log and diagnosis
     * manager.
     */
    private final class LruInternalCache extends LruCache<String, LinkedList<Item>> {

        LruInternalCache(final int maxSize) {
            super(maxSize);
        }

        // Reports clusters that were evicted because the cache is full.
        @Override
        protected final void entryRemoved(final boolean evicted,
                                          final String clusterId,
                                          final LinkedList<Item> valuesSize,
                                          final LinkedList<Item> newValuesSize) {
            // LruCache also calls this for explicit removal with evicted false, as in
            // commitByClusterId, so only capacity evictions are reported. The buffered items of an
            // evicted cluster are dropped without being committed.
            if (evicted) {
                mLog.d(TAG, "entryRemoved, clusterId: " + clusterId + ", valuesSize: " + (valuesSize == null ? null : valuesSize.size()));
                try {
                    // Errors from the diagnosis manager are caught here so they cannot escape from
                    // inside LruCache's own put or get.
                    mDiagnosisMgr.dispatchPerformanceEvent(10, clusterId, null, -1);
                } catch (Throwable e) {
                    mLog.e(TAG, "entryRemoved, unhandled error.", e);
                }
            }
        }

        /**
         * LruCache.get calls this on a miss and stores the result. That is why the put methods
         * never see null for a non-null clusterId, and why a lookup alone can evict the oldest
         * cluster.
         */
        @Override
        protected final LinkedList<Item> create(String key) {
            return new LinkedList<>();
        }
    }
}
