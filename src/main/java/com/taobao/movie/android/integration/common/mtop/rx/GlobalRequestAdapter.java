package com.taobao.movie.android.integration.common.mtop.rx;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.taobao.movie.android.commonui.component.lcee.LceeLifecycle;
import com.taobao.movie.android.integration.common.mtop.request.BaseRequest;

import java.lang.reflect.Type;

/**
 * Global request adapter for {@link GlobalRequestObservable}, global request factory.
 * This class will construct a Observable binding a raw {@link BaseRequest} object.
 * The generic type param represents the type of data RequestObservable emitted.
 *
 * @see GlobalRequestObservable
 * @see RequestAdapter
 */
@Deprecated
public class GlobalRequestAdapter<T> implements RequestAdapter<GlobalRequestObservable<T>> {
    /**
     * The data type handed to the observable for JSON mapping; may be null.
     */
    private Type type;

    public GlobalRequestAdapter(@Nullable Type type) {
        this.type = type;
    }

    @Override
    @NonNull
    public GlobalRequestObservable<T> adapt(@Nullable LceeLifecycle lifecycle,
                                          @Nullable Object... objects) {
        // Only the first BaseRequest among the objects is used, and the rest are ignored. A null
        // array, or one with no BaseRequest, throws before any Observable is built.
        BaseRequest ins = null;
        if (objects != null) {
            for (Object o : objects) {
                if (o instanceof BaseRequest) {
                    ins = (BaseRequest)o;
                    break;
                }
            }
        }

        if (ins == null) {
            throw new NullPointerException("Please set a request object");
        }

        return new GlobalRequestObservable(
                type,
                ins,
                lifecycle);
    }
}
