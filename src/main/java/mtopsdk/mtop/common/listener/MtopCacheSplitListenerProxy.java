/*
 * Forwards cache split requests to the wrapped listener when it implements the split callback,
 * letting that listener divide a response into separate cache items.
 */
package mtopsdk.mtop.common.listener;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.util.List;

import mtopsdk.mtop.cache.CacheResponseSplitListener;
import mtopsdk.mtop.cache.SplitedCacheItem;
import mtopsdk.mtop.common.MtopListener;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 分拆缓存数据的listener代理类
 *
 */
public class MtopCacheSplitListenerProxy extends MtopBaseListenerProxy implements CacheResponseSplitListener {

    public MtopCacheSplitListenerProxy(MtopListener listener) {
        super(listener);
    }

    @Override
    public List<SplitedCacheItem> onSplit(MtopResponse mtopResponse) {
    	H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    	// Stays null when no listener is wrapped or it does not implement
    	// CacheResponseSplitListener; otherwise the listener's list is returned unchanged.
    	List<SplitedCacheItem> spiltedDataList = null;
    	if(listener != null && listener instanceof CacheResponseSplitListener){
    		spiltedDataList = ((CacheResponseSplitListener)listener).onSplit(mtopResponse);
    	}
        return spiltedDataList;
    }

}
