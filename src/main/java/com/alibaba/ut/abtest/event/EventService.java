/*
 * Publish/subscribe contract keyed by event type, with removal of one listener or of every
 * listener for a type.
 */
package com.alibaba.ut.abtest.event;

import unnamed.Event;

public interface EventService {
    void publishEvent(Event event);

    void subscribeEvent(EventType eventType, EventListener eventListener);

    void unSubscribeEvent(EventType eventType, EventListener eventListener);
    void unSubscribeEvent(EventType eventType);
}
