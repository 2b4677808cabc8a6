package com.taobao.android.magic.event;

/** Handles the events of the name it is registered for. */
public interface Subscriber<T extends Event> {
    void handleEvent(T event);
}
