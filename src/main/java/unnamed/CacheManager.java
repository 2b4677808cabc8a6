package unnamed;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.taobao.movie.shawshank.time.TimeSyncer;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * The request tasks' response cache over a KeyValueStore: the raw response text under the cache
 * key, and the time it was stored under the key plus a suffix.
 */
public class CacheManager {
    private static final String TAG = "SSK." + CacheManager.class.getSimpleName();
    private static final String TIME_SUFFIX = "_cached_time";

    private final KeyValueStore store;

    private CacheManager(@NonNull KeyValueStore store) {
        this.store = store;
    }

    @NonNull
    public static CacheManager create(@NonNull KeyValueStore store) {
        return new CacheManager(store);
    }

    /**
     * 16: nothing usable stored (a stored response that is not an API success keeps 16 but carries
     * the parsed mtopResponse), 32: valid entry, 48: expired entry, 64: read failed.
     */
    @NonNull
    public ApiResponse2 load(@NonNull RequestOptions request) {
        ApiResponse2 response = new ApiResponse2();
        response.status = 16;
        CacheProperty property = request.shawshankCacheProperty;
        if (property != null && property.readCache && !TextUtils.isEmpty(property.key)) {
            try {
                String cacheString = store.getStringNoDefault(property.key, property.cacheOption);
                if (TextUtils.isEmpty(cacheString)) {
                    return response;
                }
                MtopResponse mtopResponse = new MtopResponse();
                mtopResponse.setBytedata(cacheString.getBytes());
                mtopResponse.parseJsonByte();
                response.mtopResponse = mtopResponse;
                if (mtopResponse.isApiSuccess()) {
                    long age = TimeSyncer.getCurrentTime() - store.getLong(property.key + TIME_SUFFIX);
                    response.status = age < property.validTime ? 32 : 48;
                }
            } catch (Exception e) {
                LogcatLogger.logException(TAG, e);
                response.status = 64;
            }
        }
        return response;
    }

    /**
     * Each missing piece makes this a silent no-op.
     */
    public void save(@NonNull RequestOptions request, @NonNull ApiResponse2 response) {
        CacheProperty property = request.shawshankCacheProperty;
        if (response.mtopResponse == null || response.mtopResponse.getBytedata() == null) {
            return;
        }
        if (property == null || !property.shouldSave || TextUtils.isEmpty(property.key)) {
            return;
        }
        try {
            store.putString(property.key, new String(response.mtopResponse.getBytedata()), property.cacheOption);
            store.putLong(property.key + TIME_SUFFIX, TimeSyncer.getCurrentTime());
        } catch (Exception e) {
            LogcatLogger.logException(TAG, e);
        }
    }
}
