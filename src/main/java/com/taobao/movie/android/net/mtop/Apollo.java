/*
 * Builds and sends network requests through a fluent builder. with wraps a request object in a
 * Rocket, and the Rocket's setters record options such as headers, lifecycle and response class.
 * The Rocket's launch or stream then hands its settings to an Apollo. Apollo looks up or creates a
 * RequestAdapter for the chosen style. It passes that adapter the lifecycle plus either the Rocket
 * itself or the caller's extra objects.
 */
package com.taobao.movie.android.net.mtop;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taobao.movie.android.net.mtop.request.AutomaticResource;

import io.reactivex.Observable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

public final class Apollo {

    /**
     * logcat tag
     */
    static final String TAG = "Apollo";

    /**
     * RequestAdapter Cache
     */
    private SparseArray<RequestAdapter> adapters;

    /**
     * Rocket for Request
     * @param request request
     * @param <T> Generics
     * @return rocket
     */
    @NonNull
    public static synchronized <T> Rocket with(@NonNull T request) {

        // The check makes a null request fail here, before Rocket.init calls getClass on it.
        if (request != null) {
            return new Rocket(request);
        } else {
            throw new NullPointerException("request is null");
        }
    }

    /**
     * Adapters are cached by style alone, so requestType only matters on the first call for a
     * style. Later calls with that style get the adapter built from the first type. Creating the
     * cache and looking it up are both guarded by the instance lock.
     */
    public synchronized <T> RequestAdapter<T> getRequestAdapter(int style, Type requestType) {

        if (adapters == null) {
            adapters = new SparseArray<>();
        }
        RequestAdapter<T> requestAdapter = adapters.get(style);
        if (requestAdapter == null) {
            requestAdapter = RequestAdapterFactory.createAdapter(style, requestType);
            adapters.put(style, requestAdapter);
        }
        return requestAdapter;
    }


    public <T> Result<T> launch(int style, @Nullable AutomaticResource automaticResource, @Nullable Rocket rocket) {
        // The Rocket is passed as the only vararg, which is how MtopSyncRequestAdapter finds it
        // among its arguments. The returned Object is cast to Result without a check.
        return (Result<T>) getRequestAdapter(style, rocket.type).adapt(automaticResource, rocket);
    }

    public <T> Observable<T> stream(int style, @Nullable AutomaticResource automaticResource,
                           @Nullable Type type, @Nullable Object... objects) {
        // Unlike launch, this does not pass the Rocket. The adapter only gets the lifecycle and
        // the caller's extra objects, and its Type comes from the type argument.
        return (Observable<T>) getRequestAdapter(style, type).adapt(automaticResource, objects);
    }

    public static class Rocket {

        /**
         * Each Rocket creates its own Apollo, so Rockets do not share an adapter cache.
         */
        Apollo apollo = new Apollo();

        Class<?> respClass;
        DataTransformer<?> transformer;
        @Nullable
        AutomaticResource lifecycle;
        boolean useWua;
        boolean isAsync;
        boolean useCache;
        int style;
        @Nullable
        Type type;
        Object request;
        Map<String, String> headers;
        @Nullable
        Object[] objects;

        Rocket(@NonNull Object request) {
            this.request = request;
            init(request);
        }

        private void init(Object request) {
            // 获取父类对象
            Type superClass = request.getClass().getGenericSuperclass();

            /**
             * 判断 superClass 是否为 ParameterizedType 的实例
             */
            if (superClass instanceof ParameterizedType) {
                // type is the first type argument of the request's direct generic superclass. For
                // a request class declared as extends Base<MovieInfo>, type becomes MovieInfo. If
                // that superclass is not parameterized, type stays null.
                type = ((ParameterizedType) superClass).getActualTypeArguments()[0];
            }

        }

        public Rocket headers(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public Rocket isAsync(boolean isAsync) {
            this.isAsync = isAsync;
            return this;
        }

        public <T> Result<T> launch() {
            // launch always sends style 2, replacing any value given through style().
            style = 2;
            return apollo.launch(style, lifecycle, this);
        }

        public Rocket lifecycle(@Nullable AutomaticResource automaticResource) {
            this.lifecycle = automaticResource;
            return this;
        }

        public Rocket objects(@Nullable Object... objects) {
            this.objects = objects;
            return this;
        }

        public Rocket respClass(@Nullable Class<?> respClass) {
            this.respClass = respClass;
            return this;
        }

        public <T> Observable<T> stream() {
            // stream always sends style 1, likewise replacing any value given through style().
            style = 1;
            return apollo.stream(style, lifecycle, type, objects);
        }

        /**
         * 设置 style
         */
        public Rocket style(int style) {
            this.style = style;
            return this;
        }

        public Rocket transformer(@Nullable DataTransformer<?> transformer) {
            this.transformer = transformer;
            return this;
        }

        public Rocket useCache(boolean useCache) {
            this.useCache = useCache;
            return this;
        }

        public Rocket useWua(boolean useWua) {
            this.useWua = useWua;
            return this;
        }
    }
}
