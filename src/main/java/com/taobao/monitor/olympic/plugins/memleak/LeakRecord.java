/*
 * Immutable holder for one duplicate registration found by the multi-receiver and multi-service
 * checks: the context class name, two location objects and the registered object itself.
 */
package com.taobao.monitor.olympic.plugins.memleak;

class LeakRecord<T> {
    private final String tag;//类名
    /**
     * In the shown callers this holds the latest duplicate's location, and secondLocation holds
     * the first one seen for that class name.
     */
    private final Object firstLocation;
    private final Object secondLocation;
    private final T receiver;

    LeakRecord(String tag, Object firstLocation, Object secondLocation, T receiver) {
        this.tag = tag;
        this.firstLocation = firstLocation;
        this.secondLocation = secondLocation;
        this.receiver = receiver;
    }

    public String getTag() {
        return tag;
    }

    public Object getFirstLocation() {
        return firstLocation;//mLocation
    }

    public Object getSecondLocation() {
        return secondLocation;
    }

    public T getReceiver() {
        return receiver;
    }
}
