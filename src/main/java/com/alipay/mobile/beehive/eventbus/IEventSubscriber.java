package com.alipay.mobile.beehive.eventbus;

/**
 * Receives the events it was registered for on EventBusManager: the event name and its data
 * (null for an event posted by name alone).
 */
public interface IEventSubscriber {
    void onEvent(String event, Object data);
}
