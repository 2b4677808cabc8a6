/*
 * Runs a request that only reads the local cache and never sends a network call. executeRequest
 * loads and parses a cached entry on the background thread, passes a parsed hit through the post
 * interceptor, and publishes the entry so notifyCacheHit can report it to the listener on the main
 * thread. The task's own result is an empty ApiResponse2, or null when cancelled. deliverResult
 * and deliverCancel only report the finished task to the dispatcher, so the listener hears the
 * outcome only through hitCache.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import pnf.this_.object.does.not.Exist;

public class CacheOnlyTask extends RequestTask2 {
    private static final String TAG = "SSK." + CacheOnlyTask.class.getSimpleName();

    public CacheOnlyTask(@NonNull RequestWrapper wrapper) {
        super(wrapper);
    }

    /**
     * Replaces the parent's version, so the listener's onPreExecute is not called for cache-only
     * reads.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected void onPreExecute() {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    @Nullable
    @SuppressWarnings("unchecked")
    public ApiResponse2 executeRequest() {
        Exist.b(Exist.a() ? 1 : 0);
        if (isCancelled()) {
            LogcatLogger.logInfo(TAG, getType() + ", " + this + " isCancelled");
            return null;
        }
        ApiResponse2 result = new ApiResponse2();
        // With no cache property, or readCache off, nothing is published and the task just
        // finishes.
        if (request.shawshankCacheProperty != null && request.shawshankCacheProperty.readCache) {
            LogcatLogger.logInfo(TAG, getType() + ", " + this + " check cache");
            ApiResponse2 cached = cache.load(request);
            // 32: valid cache entry, 48: expired cache entry
            boolean hit = cached.status == 32 ||
                    cached.status == 48 &&
                            request.shawshankCacheProperty.allowExpiredCache;
            if (hit) {
                // A parse that returns null turns the hit back into a miss. For example, status 32
                // with unparseable data ends with hit false.
                cached.data = parser.parse(cached.mtopResponse.getDataJsonObject().toString(), request.clz);
                hit = cached.data != null;
            }
            LogcatLogger.logInfo(TAG, getType() + ", " + this + " hit:" + hit);
            if (request.shawshankPostInterceptor != null && hit) {
                request.shawshankPostInterceptor.process(cached.data);
            }
            // Published on misses and failed parses too; notifyCacheHit recomputes fromCache from
            // status and data, so the listener then gets hitCache(false, ...).
            publishProgress(cached);
        }
        return result;
    }

    /**
     * Needs no null check on the cache property, because publishProgress is reached only when that
     * property is non-null.
     */
    @Override
    protected void notifyCacheHit(ApiResponse2... result) {
        Exist.b(Exist.a() ? 1 : 0);
        LogcatLogger.logInfo(TAG, getType() + ", " + this + " onProgressUpdate");
        if (!isCancelled() && request.listener != null) {
            boolean fromCache = result[0].data != null && (result[0].status == 32 ||
                    result[0].status == 48 &&
                            request.shawshankCacheProperty.allowExpiredCache);
            request.listener.hitCache(fromCache, result[0]);
        }
    }

    /**
     * The empty result is ignored; no onSuccess or onFail is sent, and the task is only reported
     * to the dispatcher as finished.
     */
    @Override
    protected void deliverResult(ApiResponse2 result) {
        Exist.b(Exist.a() ? 1 : 0);
        LogcatLogger.logInfo(TAG, getType() + ", " + this + " onPostExecute");
        if (dispatcher != null) {
            dispatcher.onTaskFinished(this);
        }
    }

    @Override
    protected void deliverCancel(ApiResponse2 result) {
        Exist.b(Exist.a() ? 1 : 0);
        LogcatLogger.logInfo(TAG, getType() + ",onCancelled");
        if (dispatcher != null) {
            dispatcher.onTaskFinished(this);
        }
    }
}
