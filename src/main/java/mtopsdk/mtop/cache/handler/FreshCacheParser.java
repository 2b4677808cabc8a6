/*
 * Serves a request from a fresh cache entry. It marks the source as needing no connection, builds
 * an MtopResponse from the cached RpcCache data while recording parse timing on the proxy's stat,
 * and stores the response as cacheResponse. When forceRefreshCache is set, the connection flag is
 * turned back on. For asynchronous requests, it also hands the cached response straight to the
 * proxy's listener, either as a cache event or as a finish event.
 */
package mtopsdk.mtop.cache.handler;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

import mtopsdk.common.util.TBSdkLog;
import mtopsdk.mtop.MtopProxy;
import mtopsdk.mtop.common.MtopCacheEvent;
import mtopsdk.mtop.common.MtopCallback;
import mtopsdk.mtop.common.MtopFinishEvent;
import mtopsdk.mtop.common.MtopListener;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.domain.ResponseSource;

public class FreshCacheParser implements ICacheParser {

    private static final String TAG = "mtopsdk.FreshCacheParser";



    @Override
    public void parse(ResponseSource responseSource) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        
        TBSdkLog.i(TAG, "[parse]FreshCacheParser parse called");
        
	responseSource.requireConnection = false;
	responseSource.cacheStat.fresh = true;
	MtopProxy mtopProxy = responseSource.getMtopProxy();
	mtopProxy.stat.onCacheHitType(1);
	mtopProxy.stat.onParseCacheDataStart();
	MtopResponse mtopResponse = CacheStatusHandler.initResponseFromCache(responseSource.rpcCache, mtopProxy);
	mtopResponse.setSource(MtopResponse.ResponseSource.FRESH_CACHE);
	mtopProxy.stat.onParseCacheDataEnd();
	mtopResponse.setMtopStat(mtopProxy.stat);

	// A forced refresh keeps the cached response but still asks for a connection.
	if(mtopProxy.property.forceRefreshCache){
	    responseSource.requireConnection = true;
	}	

	if (responseSource.isAsync) {
	    MtopListener mtopListener = mtopProxy.getCallback();
	    if (mtopListener != null) {
		// With a forced refresh, only a cache listener gets onCached, since requireConnection was
		// set above. Otherwise, a finish listener gets the cached data as the final result.
		if (mtopProxy.property.forceRefreshCache
				&& mtopListener instanceof MtopCallback.MtopCacheListener) {
				MtopCacheEvent cacheEvent = new MtopCacheEvent(mtopResponse);
		    mtopProxy.stat.onCacheReturn();
		    CacheStatusHandler.finishMtopStatisticsOnCache(mtopProxy.stat, mtopResponse);
				((MtopCallback.MtopCacheListener) mtopListener).onCached(cacheEvent,
						mtopProxy.getContext());
		}
		else if (mtopListener instanceof MtopCallback.MtopFinishListener) {
		    MtopFinishEvent finishEvent = new MtopFinishEvent(mtopResponse);
		    mtopProxy.stat.onCacheReturn();
		    // Statistics are finished with null here, whereas the cache-listener branch passes the
		    // response.
		    CacheStatusHandler.finishMtopStatisticsOnCache(mtopProxy.stat, null);
		    ((MtopCallback.MtopFinishListener) mtopListener).onFinished(finishEvent,
				    mtopProxy.getContext());
		}
	    }
	}
	// This is set on both the sync and async paths, after any callback has already run.
	responseSource.cacheResponse = mtopResponse;
    }
}
