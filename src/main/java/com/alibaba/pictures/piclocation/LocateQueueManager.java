/*
 * A single, eagerly built instance is shared by the locating code. Each locator is registered
 * once, and the delegate is a plain settable slot.
 */
package com.alibaba.pictures.piclocation;

import com.alibaba.pictures.piclocation.mtop.LocationRequestDelegate;

import java.util.ArrayList;
import java.util.List;

/** Holds the locators LocationPicFactory made, and the delegate that turns a place into a region. */
public class LocateQueueManager {

    private static final LocateQueueManager INSTANCE = new LocateQueueManager();

    private final List<LocationInterface> locators = new ArrayList<>();
    /**
     * Null until setRequestDelegate is called.
     */
    private LocationRequestDelegate requestDelegate;

    public static LocateQueueManager getInstance() {
        return INSTANCE;
    }

    public void setRequestDelegate(LocationRequestDelegate requestDelegate) {
        this.requestDelegate = requestDelegate;
    }

    public LocationRequestDelegate getRequestDelegate() {
        return requestDelegate;
    }

    /**
     * Synchronized so that concurrent registrations can't add the same locator twice; equality
     * decides what counts as a duplicate.
     */
    public synchronized void addLocator(LocationInterface locator) {
        if (!locators.contains(locator)) {
            locators.add(locator);
        }
    }
}
