/*
 * Supplies settings and exposure callbacks to the a_2 base class through overrides, each with a
 * fallback when nothing was given. The settings overrides a, b, c and d return the size, cache,
 * handler and expire time, or defaults of 8, super.b(), a main-looper Handler and 0. The callback
 * overrides g, h, i and j pass the key, data and condition string to the matching listener. If
 * that listener is null, they do nothing or return false. DataExposeCacheBuilder gathers the same
 * values and always passes 0 for maxSize, so a built instance reports a size of 8.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import com.taobao.android.dinamicx.videoc.expose.core.IExposure;
import com.taobao.android.dinamicx.videoc.expose.core.a_2;
import com.taobao.android.dinamicx.videoc.expose.core.listener.OnAfterCancelDataExposeListener;
import com.taobao.android.dinamicx.videoc.expose.core.listener.OnBeforeDataExposeListener;
import com.taobao.android.dinamicx.videoc.expose.core.listener.OnDataExposeListener;
import com.taobao.android.dinamicx.videoc.expose.core.listener.OnValidateExposeDataListener;

import java.util.Map;

public class DataExposeCache<ExposeKey, ExposeData> extends a_2<ExposeKey, ExposeData> {

    private final long expireTime;
    private final Handler handler;
    /**
     * Only read through a(), where zero or a negative value is replaced by 8.
     */
    private final int maxSize;
    /**
     * May be null, in which case b() hands out the base class's cache instead.
     */
    private final LruCache<ExposeKey, a_2.a_3<ExposeData>> cache;
    private final OnAfterCancelDataExposeListener<ExposeKey, ExposeData> afterCancelListener;
    private final OnDataExposeListener<ExposeKey, ExposeData> exposeListener;
    private final OnValidateExposeDataListener<ExposeKey, ExposeData> validateListener;
    private final OnBeforeDataExposeListener<ExposeKey, ExposeData> beforeExposeListener;

    /**
     * Stores every argument as given, nulls and non-positive numbers included; the fallbacks are
     * applied on each read by the overrides below.
     */
    public DataExposeCache(OnValidateExposeDataListener<ExposeKey, ExposeData> validateListener, OnBeforeDataExposeListener<ExposeKey, ExposeData> beforeListener, OnDataExposeListener<ExposeKey, ExposeData> exposeListener, OnAfterCancelDataExposeListener<ExposeKey, ExposeData> afterCancelListener,
                            long expireTime, Handler handler, int maxSize, LruCache<ExposeKey, a_2.a_3<ExposeData>> lruCache) {
        this.beforeExposeListener = beforeListener;
        this.validateListener = validateListener;
        this.exposeListener = exposeListener;
        this.afterCancelListener = afterCancelListener;
        this.expireTime = expireTime;
        this.handler = handler;
        this.maxSize = maxSize;
        this.cache = lruCache;
    }

    @Override
    protected int a() {
        // For example, maxSize 0 or -3 gives 8, while maxSize 20 gives 20.
        return maxSize > 0 ? maxSize : 8;
    }

    @Override
    protected LruCache<ExposeKey, a_2.a_3<ExposeData>> b() {
        return cache != null ? cache : super.b();
    }

    @Override
    protected Handler c() {
        // With no handler given, each call builds a new Handler on the main looper, so two calls
        // return two distinct objects.
        return handler != null ? handler : new Handler(Looper.getMainLooper());
    }

    @Override
    protected long d() {
        // A negative expire time such as -500 is reported as 0; 3000 is returned unchanged.
        return expireTime > 0 ? expireTime : 0L;
    }

    @Override
    protected void g(ExposeKey exposeKey, ExposeData exposeData, String condition) {
        // Without an after-cancel listener the event is dropped silently.
        if (afterCancelListener != null) {
            afterCancelListener.onAfterCancelDataExpose(exposeKey, exposeData, condition);
        }
    }

    @Override
    protected boolean h(ExposeKey exposeKey, ExposeData exposeData, String condition) {
        // Without a before-expose listener the answer is false, whatever the key, data or
        // condition.
        boolean result = false;
        if (beforeExposeListener != null) {
            result = beforeExposeListener.onBeforeExposeData(exposeKey, exposeData, condition);
        }

        return result;
    }

    @Override
    protected void i(ExposeKey exposeKey, ExposeData exposeData, String condition) {
        if (exposeListener != null) {
            exposeListener.onDataExpose(exposeKey, exposeData, condition);
        }
    }

    @Override
    protected boolean j(ExposeKey exposeKey, ExposeData exposeData, String condition, Map<ExposeKey, ExposeData> mDataMap) {
        // The map is handed to the listener untouched; without a validate listener the answer is
        // always false.
        boolean result = false;
        if (validateListener != null) {
            result = validateListener.onValidateExposeData(exposeKey, exposeData, condition, mDataMap);
        }

        return result;
    }

    /**
     * Fields start as null or 0 until a setter runs, and each setter returns the builder so calls
     * can be chained. Each build() call creates a new DataExposeCache from the values set so far.
     */
    public static class DataExposeCacheBuilder<ExposeKey, ExposeData> implements IExposure.Builder<ExposeKey, ExposeData> {

        private OnValidateExposeDataListener<ExposeKey, ExposeData> validateListener;
        private OnBeforeDataExposeListener<ExposeKey, ExposeData> beforeListener;
        private OnDataExposeListener<ExposeKey, ExposeData> exposeListener;
        private OnAfterCancelDataExposeListener<ExposeKey, ExposeData> afterCancelListener;
        private long expireTime;
        private Handler handler;
        private LruCache<ExposeKey, a_2.a_3<ExposeData>> cache;

        @Override
        public DataExposeCache<ExposeKey, ExposeData> build() {
            // maxSize is fixed at 0 here, which a() turns into 8.
            return new DataExposeCache<ExposeKey, ExposeData>(validateListener, beforeListener, exposeListener, afterCancelListener, expireTime, handler, 0, cache);
        }

        public DataExposeCacheBuilder<ExposeKey, ExposeData> setCache(LruCache<ExposeKey, a_3<ExposeData>> cache) {
            this.cache = cache;

            return this;
        }

        /**
         * A zero or negative value here ends up as 0 through d().
         */
        public DataExposeCacheBuilder<ExposeKey, ExposeData> setExpireTime(long expireTime) {
            this.expireTime = expireTime;

            return this;
        }

        public DataExposeCacheBuilder<ExposeKey, ExposeData> setHandler(Handler handler) {
            this.handler = handler;

            return this;
        }

        public DataExposeCacheBuilder<ExposeKey, ExposeData> setAfterCancelListener(OnAfterCancelDataExposeListener<ExposeKey, ExposeData> listener) {
            afterCancelListener = listener;

            return this;
        }

        public DataExposeCacheBuilder<ExposeKey, ExposeData> setBeforeListener(OnBeforeDataExposeListener<ExposeKey, ExposeData> listener) {
            this.beforeListener = listener;

            return this;
        }

        public DataExposeCacheBuilder<ExposeKey, ExposeData> setExposeListener(OnDataExposeListener<ExposeKey, ExposeData> listener) {
            exposeListener = listener;

            return this;
        }

        public DataExposeCacheBuilder<ExposeKey, ExposeData> setValidateListener(OnValidateExposeDataListener<ExposeKey, ExposeData> listener) {
            validateListener = listener;

            return this;
        }

    }
}
