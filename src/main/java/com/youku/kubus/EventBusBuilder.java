/*
 * Collects four switches through setters that each store one flag and return the same builder, so
 * calls can be chained; a flag never set stays false. The fields have package access, so code in
 * this package can read them directly.
 */
package com.youku.kubus;

/**
 * Builds a separate EventBus. The logging switches are kept for callers; the bus logs nothing.
 */
public class EventBusBuilder {

    boolean loggable;
    boolean logNoSubscriberMessages;
    boolean sendNoSubscriberEvent;
    boolean sendSubscriberExceptionEvent;

    public EventBusBuilder loggable(boolean loggable) {
        this.loggable = loggable;
        return this;
    }

    public EventBusBuilder logNoSubscriberMessages(boolean log) {
        this.logNoSubscriberMessages = log;
        return this;
    }

    public EventBusBuilder sendNoSubscriberEvent(boolean send) {
        this.sendNoSubscriberEvent = send;
        return this;
    }

    public EventBusBuilder sendSubscriberExceptionEvent(boolean send) {
        this.sendSubscriberExceptionEvent = send;
        return this;
    }

    /**
     * Each call returns a new bus, so two builds never share one.
     */
    public EventBus build() {
        return new EventBus();
    }
}
