/*
 * Generic hook that can decide to intercept a value and act on it.
 */
package com.taobao.movie.android.common.userprofile;

public interface MemberPlugin<T> {
    boolean isIntercept(T t);

    void onExecPlugin(T t);
}
