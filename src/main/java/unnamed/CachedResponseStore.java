/*
 * Reads and writes cached network responses through one shared ShawshankCache, keyed by the
 * request's cache property. writeCache stores the raw response bytes as a string and stamps the
 * key with the current server time. readCache parses that string back into an MtopResponse and
 * grades it by comparing its age with the property's maxAge. Both methods do nothing unless the
 * request carries a cache property with a non-empty key.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.taobao.movie.shawshank.ShawshankRequest;
import com.taobao.movie.shawshank.cache.ShawshankCache;
import com.taobao.movie.shawshank.time.TimeSyncer;

import mtopsdk.mtop.domain.MtopResponse;

public  class CachedResponseStore {

    @NonNull
    private static final String tag = "SSK." + CachedResponseStore.class.getSimpleName();

    private static CachedResponseStore instance;

    private ShawshankCache cache;

    private CachedResponseStore(@NonNull ShawshankCache cache) {
        this.cache = cache;
    }

    /**
     * The first call fixes the cache, and later calls return that same instance and ignore their
     * argument.
     */
    public static CachedResponseStore getInstance(@NonNull ShawshankCache cache) {
        if (instance == null) {
            instance = new CachedResponseStore(cache);
        }
        return instance;
    }

    /**
     * Always returns a response. resultCode starts at 16 and stays there when there is no key or
     * no stored value, or when the parsed response is not an API success.
     */
    @NonNull
    public ShawshankResponse readCache( @NonNull ShawshankRequest shawshankRequest) {
        ShawshankResponse shawshankResponse = new ShawshankResponse();
        shawshankResponse.resultCode = 16;
        CacheProperty shawshankCacheProperty = shawshankRequest.shawshankCacheProperty;
        if (shawshankCacheProperty != null && !TextUtils.isEmpty(shawshankCacheProperty.key)) {
            try {
                String cacheString;
                    cacheString = cache.get(shawshankCacheProperty.key, shawshankCacheProperty.cacheType);
                    ShawshankLoggerImpl.logDebug(tag, "get key:" + shawshankRequest.shawshankCacheProperty.key + ", value:" + cacheString);
                if (!TextUtils.isEmpty(cacheString)) {
                    MtopResponse response = new MtopResponse();
                        byte[] data = cacheString.getBytes();
                    response.setBytedata(data);
                    response.parseJsonByte();
                    shawshankResponse.mtopResponse = response;
                    // Worked example: server time 10000, cached time 4000 and maxAge 5000 give an
                    // age of 6000, which is not below 5000, so the code is 48; with a cached time
                    // of 6000 the age is 4000, so the code is 32.
                    if (response.isApiSuccess()) {
                        shawshankResponse.resultCode = (TimeSyncer.currentServerTime()- cache.getCachedTime(shawshankRequest.shawshankCacheProperty.key) < shawshankRequest.shawshankCacheProperty.maxAge) ?
                                32 : 48;
                    }
                }
            } catch (Exception e) {
                ShawshankLoggerImpl.logError(tag, e);
                // Any failure while reading or parsing sets the code to 64, and mtopResponse may
                // already hold the partly handled response.
                shawshankResponse.resultCode = 64;
            }
        }
        return shawshankResponse;
    }

    /**
     * Does nothing when the response has no byte data or the request has no usable key. The bytes
     * become text with the platform default charset, which matches getBytes in readCache, and
     * errors are logged and swallowed.
     */
    public void writeCache(@NonNull ShawshankRequest shawshankRequest, @NonNull ShawshankResponse shawshankResponse) {
        if (shawshankResponse.mtopResponse != null && shawshankResponse.mtopResponse.getBytedata() != null) {
            CacheProperty shawshankCacheProperty = shawshankRequest.shawshankCacheProperty;
            if (shawshankCacheProperty != null && !TextUtils.isEmpty(shawshankCacheProperty.key)) {
                try {
                    byte[] byteData = shawshankResponse.mtopResponse.getBytedata();
                    String value = new String(byteData);
                    ShawshankLoggerImpl.logDebug(tag, "save key:" + shawshankRequest.shawshankCacheProperty.key + ", value:" + value);
                    // The value is stored first, and then the key is stamped with the server time
                    // that readCache later subtracts to get the age.
                    cache.put(shawshankRequest.shawshankCacheProperty.key, value, shawshankRequest.shawshankCacheProperty.cacheType);
                    //更新服务器时间戳
                    cache.updateCachedTime(shawshankRequest.shawshankCacheProperty.key, TimeSyncer.currentServerTime());
                } catch (Exception e) {
                    ShawshankLoggerImpl.logError(tag, e);
                }
            }
        }
    }

}
