/*
 * Keeps a doubly linked chain of ChainPoint objects, with mCPPtr pointing at the newest point, and
 * a small LRU set of merged-point keys. appendChainPoint links a new point after the current one
 * and makes it current. obtainTargetPoint walks backwards from the current point through
 * getPrevPoint to find the newest point that matches a time and optional link and page ids.
 * removeChainPoint unlinks a point and moves the current pointer when the removed point was
 * current.
 */
package com.alipay.android.phone.fulllinktracker.internal.chain;

import android.support.v4.util.LruCache;
import android.text.TextUtils;

import com.alipay.android.phone.fulllinktracker.api.component.IFLLog;
import com.alipay.android.phone.fulllinktracker.api.component.ILogProcessor;
import com.alipay.android.phone.fulllinktracker.internal.funnel.FLFunnel;

/**
 * 点状数据采集相关类
 */
public final class ChainPointWorker {
    private static final String TAG = "FLink.CPWorker";
    /**
     * Newest point of the chain and the start of every backward search; it stays null until the
     * first append or setCurrentPoint.
     */
    private ChainPoint mCPPtr;
    private final IFLLog mLog;
    private final ILogProcessor mLogProcessor;
    /**
     * Used as a bounded set where only key presence matters: after 30 distinct keys the least
     * recently used one is evicted. Android's LruCache rejects null keys and values with
     * NullPointerException.
     */
    private final LruCache<String, String> mMergedPointSet;

    public ChainPointWorker(IFLLog log, ILogProcessor logProcessor) {
        this.mLog = log;
        this.mLogProcessor = logProcessor;
        this.mMergedPointSet = new LruCache<String, String>(30);
    }

    public final void appendChainPoint(final ChainPoint cp) {
        // The session is recorded for every appended point, the first one included.
        FLFunnel.getInstance().recordNewSession(cp.getSessionId());
        // The first point becomes current without any links and without being passed to
        // processNewCP.
        if (mCPPtr == null) {
            mCPPtr = cp;
        } else {
            // Both sides are linked before the pointer moves, so processNewCP gets a point that is
            // already the tail of the chain.
            cp.setPrevPoint(mCPPtr);
            cp.setNextPoint(null);
            mCPPtr.setNextPoint(cp);
            mCPPtr = cp;
            FLFunnel.getInstance().processNewCP(mCPPtr);
        }
    }

    public final void onNewPage(final ChainPoint cp) {
        mLogProcessor.onNewPage(cp);
    }

    public final ChainPoint obtainTargetPoint(long timestamp) {
        return this.obtainTargetPoint(null, null, timestamp, false);
    }

    public final ChainPoint obtainTargetPoint(String linkId, long timestamp) {
        return this.obtainTargetPoint(linkId, null, timestamp, true);
    }

    public final ChainPoint obtainTargetPoint(String linkId, String pageId, long timestamp) {
        return this.obtainTargetPoint(linkId, pageId, timestamp, true);
    }

    /**
     * With withIds true and both ids empty, no search is made and null is returned. Only the
     * one-argument overload passes false, which searches by time alone.
     */
    public final ChainPoint obtainTargetPoint(String linkId, String pageId, long timestamp,
                                         boolean withIds) {
        ChainPoint target = null;
        if (this.mCPPtr == null) {
            this.mLog.w(TAG, "obtainTargetPoint, current chain point is null, linkId: " + linkId
                    + ", pageId: " + pageId + ", timestamp: " + timestamp);
        } else {
            final boolean hasLinkId = !TextUtils.isEmpty(linkId),
                    hasPageId = !TextUtils.isEmpty(pageId);
            if (!withIds || hasLinkId || hasPageId) {
                target = mCPPtr;
                while (target != null) {
                    // A point that is its own predecessor would make the walk loop forever, so
                    // such a chain yields null.
                    if (target.getPrevPoint() == target) {
                        this.mLog.e(TAG, "Unexpected error, the object is the same as previous, data: " + target);
                        target = null;
                        break;
                    } else {
                        // A timestamp of zero or less counts as unset and never causes a skip.
                        // Example: with timestamp 100, a current point whose page start is 150 is
                        // skipped, and its predecessor with page start 80 and a matching link id
                        // is returned.
                        if (
                        // 当前对象Shadow时间存在，且记录被目标时间以后，继续往前寻找
                                target.getShadowStartTimestamp() > 0
                                        && target.getShadowStartTimestamp() > timestamp
                                        ||
                                        // 当前对象节点时间存在，且记录被目标时间以后，继续往前寻找
                                        target.getPageStartTimestamp() > 0
                                                && target.getPageStartTimestamp() > timestamp
                                        ||
                                        // 当前对象不是目标linkId，继续往前寻找
                                        hasLinkId && !linkId.equals(target.getLinkId())
                                        ||
                                        // 当前对象不是目标pageId，继续往前寻找
                                        hasPageId && !pageId.equals(target.getPageId())) {
                            // Running past the head of the chain leaves target null.
                            target = target.getPrevPoint();
                        } else {
                            break;
                        }
                    }
                }
            }
        }
        return target;
    }

    /**
     * Replaces the pointer only; no links are changed.
     */
    public final void setCurrentPoint(ChainPoint cp) {
        this.mCPPtr = cp;
    }

    public final ChainPoint getCurrentPoint() {
        return this.mCPPtr;
    }

    /**
     * The removed point keeps its own prev and next references. The current pointer moves to the
     * next point if there is one, otherwise to the previous one, so removing the only point sets
     * it to null.
     */
    public final void removeChainPoint(final ChainPoint cp) {
        if (cp != null) {
            final ChainPoint prev = cp.getPrevPoint(), next = cp.getNextPoint();
            if (prev != null) {
                prev.setNextPoint(next);
            }
            if (next != null) {
                next.setPrevPoint(prev);
            }
            if (cp == mCPPtr) { // 如果删除的是当前数据
                mCPPtr = (next != null) ? next : prev;
            }
        }
    }

    public final void appendMergedPoint(final String key, final String value) {
        this.mMergedPointSet.put(key, value);
    }

    public final boolean isMergedPoint(String key) {
        return this.mMergedPointSet.get(key) != null;
    }
}
