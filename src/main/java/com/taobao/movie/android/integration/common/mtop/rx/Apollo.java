/*
 * Turns a request object into an Observable. Apollo.with wraps the request in a Rocket, which
 * reads the first generic argument of the request class's superclass as the result type and
 * collects lifecycle, style and extra objects through chained setters. Rocket.stream asks its
 * Apollo for the RequestAdapter cached under the style and lets that adapter adapt the lifecycle
 * and objects. Each Rocket builds its own Apollo, so the adapter cache belongs to one Rocket.
 */
package com.taobao.movie.android.integration.common.mtop.rx;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.taobao.movie.android.commonui.component.lcee.LceeLifecycle;

import io.reactivex.Observable;
import io.reactivex.internal.functions.ObjectHelper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Request entry point, which will delegate the job to RequestAdapter.
 * @see Rocket
 * @see RequestAdapter
 */
public final class Apollo {
    /**
     * adapter cache, keyed by style
     */
    private SparseArray<RequestAdapter> adapters;

    /**
     * The cache is created on first use, and an adapter is built once per style and reused after
     * that; a later call with another type still gets the cached adapter, because the key is the
     * style alone. A style the factory does not know gives null, which is stored and looked up
     * again on the next call.
     */
    public synchronized <T> RequestAdapter<T> getRequestAdapter(int style, Type type) {
        RequestAdapter<T> adapter = null;
        if (adapters == null) {
            adapters = new SparseArray<>();
        }

        adapter = adapters.get(style);

        if (adapter == null) {
            adapter = RequestAdapterFactory.createAdapter(style, type);
            adapters.put(style, adapter);
        }

        return adapter;
    }

    public <T> Observable<T> stream(int style, @Nullable LceeLifecycle lifecycle, @Nullable Type type, @Nullable Object... ts) {
        RequestAdapter<Observable<T>> adapter = getRequestAdapter(style, type);
        return adapter.adapt(lifecycle, ts);
    }

    public <T> T launch(int style, @Nullable LceeLifecycle lifecycle, @Nullable Type type, @Nullable Object... ts) {
        return null;
    }

    @NonNull
    public static synchronized <T> Rocket with(@NonNull T request) {
        // ObjectHelper throws NullPointerException with this message when the request is null, so
        // a Rocket always starts from a real object.
        return new Rocket(ObjectHelper.requireNonNull(request, "request is null"));
    }

    public static class Rocket {

        @Nullable
        public LceeLifecycle lifecycle;

        @Nullable
        public Object[] objects;

        /**
         * Left unset, style is 0, which matches neither factory constant.
         */
        public int style;

        @Nullable
        public Type type;

        public Apollo apollo;

        public Rocket(@NonNull Object request) {
            apollo = new Apollo();
            init(request);
        }

        public Rocket lifecycle(@Nullable LceeLifecycle lifecycle) {
            this.lifecycle = lifecycle;
            return this;
        }

        public Rocket style(int style) {
            this.style = style;
            return this;
        }

        public Rocket objects(@Nullable Object... objects) {
            this.objects = objects;
            return this;
        }

        public <T> Observable<T> stream() {
            return apollo.stream(style, lifecycle, type, objects);
        }

        public <T> T launch() {
            return apollo.launch(style, lifecycle, type, objects);
        }

        private void init(Object request) {
            // A type is found only when the request's class directly extends a parameterized
            // class; for example, an anonymous subclass of Foo<Bar> gives Bar. In every other case
            // type stays null.
            Type superType = request.getClass().getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                type = ((ParameterizedType)superType).getActualTypeArguments()[0];
            }
        }
    }
}
