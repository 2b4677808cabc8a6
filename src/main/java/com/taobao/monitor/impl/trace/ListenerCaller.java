package com.taobao.monitor.impl.trace;

/**
 * One event call, made on each listener in turn.
 */
public interface ListenerCaller<T> {

    void callListener(T listener);
}
