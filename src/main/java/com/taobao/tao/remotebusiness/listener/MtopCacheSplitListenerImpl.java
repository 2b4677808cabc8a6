/*
 * Wraps a business MtopListener to handle the cache split callback for a RemoteBusiness request,
 * forwarding onSplit only while the request is not canceled and the wrapped listener supports
 * splitting. Every path that does not reach the business callback, and a callback that throws,
 * returns null instead.
 */
package com.taobao.tao.remotebusiness.listener;

import com.taobao.tao.remotebusiness.RemoteBusiness;

import java.util.List;

import mtopsdk.common.util.TBSdkLog;
import mtopsdk.mtop.cache.CacheResponseSplitListener;
import mtopsdk.mtop.cache.SplitedCacheItem;
import mtopsdk.mtop.common.MtopListener;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * mtop split listener<br>
 */
class MtopCacheSplitListenerImpl extends MtopBaseListener implements CacheResponseSplitListener {
    private static final String TAG = "mtop.rb-CacheSplitListener";

    public MtopCacheSplitListenerImpl(RemoteBusiness remoteBusiness, MtopListener listener) {
        super(remoteBusiness, listener);
    }

    @Override
    public List<SplitedCacheItem> onSplit(MtopResponse mtopResponse) {
        TBSdkLog.i(TAG, "Mtop onSplit event received.");
        // check task has been canceled
        if (remoteBusiness.isTaskCanceled()) {
            TBSdkLog.d(TAG, "The request of RemoteBusiness is canceled.");
            return null;
        }
        if (listener == null) {
            TBSdkLog.d(TAG, "The listener of RemoteBusiness is null.");
            return null;
        }
        if (listener instanceof CacheResponseSplitListener) {
            List<SplitedCacheItem> result = null;
            TBSdkLog.d(TAG, "doing bussiness onSplit method.");
            try {
                result = ((CacheResponseSplitListener) listener).onSplit(mtopResponse);
            } catch (Throwable e) {
                result = null;
                TBSdkLog.e(TAG, "listener onSplit callback error.", e);
            }
            return result;
        } else {
            // The wrapped listener does not implement the split interface, so there is nothing to
            // delegate to.
            TBSdkLog.d(TAG, "The CacheResponseSplitListener is null.");
            return null;
        }

    }

}
