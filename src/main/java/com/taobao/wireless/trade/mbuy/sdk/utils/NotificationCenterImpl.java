package com.taobao.wireless.trade.mbuy.sdk.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observer;

/**
 * NotificationCenter on a map of observer lists; a post calls the observers of the name in the
 * order they were added (with no Observable), on the posting thread. An observer may remove
 * itself while it is called.
 */
public class NotificationCenterImpl implements NotificationCenter {

    private final Map<String, List<Observer>> observers = new HashMap<>();

    @Override
    public synchronized void addObserver(String name, Observer observer) {
        List<Observer> list = observers.get(name);
        if (list == null) {
            list = new ArrayList<>();
            observers.put(name, list);
        }
        list.add(observer);
    }

    @Override
    public synchronized void removeObserver(String name, Observer observer) {
        List<Observer> list = observers.get(name);
        if (list != null) {
            list.remove(observer);
            if (list.isEmpty()) {
                observers.remove(name);
            }
        }
    }

    @Override
    public synchronized boolean hasObservers(String name) {
        List<Observer> list = observers.get(name);
        return list != null && !list.isEmpty();
    }

    @Override
    public void postNotification(String name, Object data) {
        List<Observer> copy;
        synchronized (this) {
            List<Observer> list = observers.get(name);
            if (list == null) {
                return;
            }
            copy = new ArrayList<>(list);
        }
        for (Observer observer : copy) {
            observer.update(null, data);
        }
    }
}
