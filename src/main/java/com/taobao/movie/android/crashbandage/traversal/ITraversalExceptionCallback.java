/*
 * Receives any Throwable that a wrapped view traversal throws, so the caller decides how to handle
 * it.
 */
package com.taobao.movie.android.crashbandage.traversal;

/**
 * 交给外部使用者处理异常
 *
 */

public interface ITraversalExceptionCallback {
    void onTraversalException(Throwable e);
}
