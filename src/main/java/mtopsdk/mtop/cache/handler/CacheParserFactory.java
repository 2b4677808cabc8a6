/*
 * Chooses a cache parser for a cache lookup status: FRESH gets FreshCacheParser, NEED_UPDATE gets
 * ExpiredCacheParser, and null or any other status gets EmptyCacheParser.
 */
package mtopsdk.mtop.cache.handler;

import anetwork.network.cache.RpcCache;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

public class CacheParserFactory {

    public static ICacheParser createCacheParser(RpcCache.CacheStatus type) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        
        // This check must come before the switch, because switching on a null enum throws
        // NullPointerException.
        if (type == null) {
            return new EmptyCacheParser();
        }
        
        switch (type) {
            case FRESH:
                return new FreshCacheParser();
                
            case NEED_UPDATE:
                return new ExpiredCacheParser();
                
            default:
                return new EmptyCacheParser();
        }
        
    }
}
