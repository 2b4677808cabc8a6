package com.taobao.wireless.trade.mbuy.sdk.utils;

import java.util.Observer;

/**
 * Named notifications: observers added under a name get each object posted under that name.
 */
public interface NotificationCenter {

    void addObserver(String name, Observer observer);

    void removeObserver(String name, Observer observer);

    boolean hasObservers(String name);

    void postNotification(String name, Object data);
}
