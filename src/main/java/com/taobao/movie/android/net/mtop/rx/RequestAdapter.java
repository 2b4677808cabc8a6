/*
 * Contract for turning an optional resource and optional arguments into a non-null request object.
 */
package com.taobao.movie.android.net.mtop.rx;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.taobao.movie.android.net.mtop.request.AutomaticResource;

public interface RequestAdapter<T> {
    @NonNull
    T adapt(@Nullable AutomaticResource resource, @Nullable Object... args);
}
