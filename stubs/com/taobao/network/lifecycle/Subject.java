// Stand-in for the network lifecycle hooks of the network monitoring SDK (no package registry serves it): observers can register; no network event is ever produced here.
package com.taobao.network.lifecycle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Holds the registered observers; nothing here ever notifies them. */
public class Subject {
    private static final Subject INSTANCE = new Subject();

    private final List<Observer> observers = new CopyOnWriteArrayList<>();

    /** The shared subject. */
    public static Subject a() {
        return INSTANCE;
    }

    /** Registers an observer. */
    public void c(Observer observer) {
        if (observer != null) {
            observers.add(observer);
        }
    }
}
