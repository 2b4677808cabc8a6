/*
 * Callback invoked with a typed event; implementations may throw checked exceptions.
 */
package com.alibaba.ut.abtest.event;

import unnamed.Event;

public interface EventListener<T> {
    void onEvent(Event<T> event) throws Exception;
}
