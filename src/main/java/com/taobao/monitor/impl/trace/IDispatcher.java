package com.taobao.monitor.impl.trace;

/**
 * Hands monitor events to the listeners added to it.
 */
public interface IDispatcher<T> {

    void addListener(T listener);

    void removeListener(T listener);
}
