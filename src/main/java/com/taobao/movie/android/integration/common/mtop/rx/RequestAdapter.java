package com.taobao.movie.android.integration.common.mtop.rx;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.taobao.movie.android.commonui.component.lcee.LceeLifecycle;

/**
 * Adapter for wrapping requests. It will return a specified object which marks a request.
 * Basically you can send a request using the specified object rather than building it at the beginning.
 * The adapter accepts:
 * 1. A lifecycle the created request can be bound to.
 * 2. Request objects, which can be anything a specified adapter expects.
 *
 * @see Apollo
 */
public interface RequestAdapter<T> {
    /**
     * Must not return null. Implementations may throw when the objects lack what they need, as
     * GlobalRequestAdapter does when no BaseRequest is present.
     */
    @NonNull
    T adapt(@Nullable LceeLifecycle lifecycle, @Nullable Object... objects);
}
