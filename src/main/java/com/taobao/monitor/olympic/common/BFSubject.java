/*
 * Keeps one process-wide list of foreground/background observers and calls each of them, in
 * insertion order, when a dispatch method runs. Additions are moved onto the main thread, and the
 * dispatch methods throw IllegalStateException anywhere else, so the unsynchronized list is only
 * touched on the main thread.
 */
package com.taobao.monitor.olympic.common;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class BFSubject {

    /**
     * Duplicates are kept, so an observer added twice is notified twice per dispatch.
     */
    ArrayList<Observer> observers = new ArrayList<>();

    private BFSubject() {

    }

    private static class InstanceHolder {
        static BFSubject INSTANCE = new BFSubject();
    }

    public static BFSubject getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public interface Observer {

        void onForeground();

        void onBackground();

    }

    private void assertMainThread() {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException();
        }
    }

    public void addObserver(Observer observer) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                observers.add(observer);
            }
        };
        // Off the main thread the add is posted, so it lands after messages already queued and can
        // miss a dispatch that runs before it.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    public void dispatchBackground() {
        assertMainThread();
        for (Observer observer : observers) {
            observer.onBackground();
        }
    }

    public void dispatchForeground() {
        assertMainThread();
        for (Observer observer : observers) {
            observer.onForeground();
        }
    }


}
