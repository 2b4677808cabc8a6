package com.taobao.monitor.olympic.plugins.strictmode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import unnamed.ViolationInfo;

/**
 * Hands every violation the monitors find to the observers, on the executor when one is set (the
 * monitor thread), else on the calling thread.
 */
public class ViolationSubject {

    public interface Observer {
        void onViolation(ViolationInfo info);
    }

    private static final ViolationSubject INSTANCE = new ViolationSubject();

    private final List<Observer> observers = new ArrayList<>();
    private Executor executor;

    private ViolationSubject() {
    }

    public static ViolationSubject getInstance() {
        return INSTANCE;
    }

    public void setExecutor(Executor executor) {
        this.executor = executor;
    }

    public void addObserver(Observer observer) {
        if (observer == null) {
            return;
        }
        synchronized (observers) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        }
    }

    public void notifyViolation(final ViolationInfo info) {
        if (info == null) {
            return;
        }
        Executor current = executor;
        if (current == null) {
            dispatch(info);
        } else {
            current.execute(new Runnable() {
                @Override
                public void run() {
                    dispatch(info);
                }
            });
        }
    }

    /** Same as notifyViolation. */
    public void report(ViolationInfo info) {
        notifyViolation(info);
    }

    private void dispatch(ViolationInfo info) {
        List<Observer> copy;
        synchronized (observers) {
            copy = new ArrayList<>(observers);
        }
        for (Observer observer : copy) {
            observer.onViolation(info);
        }
    }
}
