/*
 * Single-method predicate over T; the caller applying it decides what true means.
 */
package com.taobao.movie.android.utils;

public interface ListUtilsHook<T> {
    boolean filter(T t);
}
