/*
 * Turns a resource and call arguments into the non-null request object that a call sends.
 */
package com.taobao.movie.android.net.mtop;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taobao.movie.android.net.mtop.request.AutomaticResource;

public interface RequestAdapter<T> {
    @NonNull
    Object adapt(@Nullable AutomaticResource resource, @Nullable Object... args);
}
