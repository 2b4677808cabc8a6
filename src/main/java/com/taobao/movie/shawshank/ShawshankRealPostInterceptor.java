/*
 * Same shape as ShawshankPostInterceptor: a non-null result in, a boolean out.
 */
package com.taobao.movie.shawshank;

import androidx.annotation.NonNull;

/**
 * shawshank post interceptor
 */
public interface ShawshankRealPostInterceptor<T> {
    boolean process(@NonNull T result);
}
