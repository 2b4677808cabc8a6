/*
 * Forwards Activity pause and resume events from the application's lifecycle callbacks to
 * registered listeners that accept the given activity. A single instance is created on the first
 * getInstance call, and its constructor registers the callbacks with that Application. Listeners
 * are held through weak references, so registering one does not keep it alive, and cleared entries
 * are pruned during dispatch. Only the resumed and paused callbacks reach dispatchEvent. Each
 * method first asks InstrumentAPI.support whether its $surgeonFlag handles a fixed id; if it does,
 * the arguments go to surgeon$dispatch and the normal body is skipped.
 */
package com.alibaba.pictures.bricks.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import cn.ixtanix.uikit.util.ActivityLifeListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * 页面生命监听器 分发器
 */
public class ActivityLifeNotify {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Keyed by listener.hashCode(), so two different listeners with equal hash codes share one
     * slot and the later add replaces the earlier.
     */
    private HashMap<Integer, WeakReference<ActivityLifeListener>> listeners = new HashMap<>();
    private static ActivityLifeNotify instance;

    /**
     * The anonymous class has its own $surgeonFlag, separate from the outer class's, and calls the
     * enclosing instance's dispatchEvent.
     */
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, activity, savedInstanceState});
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, activity});
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, activity});
                return;
            }
            // The callbacks for created, started, stopped, save-state and destroyed have no body
            // beyond the surgeon check, so listeners only ever see resume and pause.
            dispatchEvent("onActivityResumed", activity, null);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{this, activity});
                return;
            }
            dispatchEvent("onActivityPaused", activity, null);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "5")) {
                surgeon.surgeon$dispatch("5", new Object[]{this, activity});
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "6")) {
                surgeon.surgeon$dispatch("6", new Object[]{this, activity, outState});
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "7")) {
                surgeon.surgeon$dispatch("7", new Object[]{this, activity});
            }
        }
    };

    /**
     * Synchronized so that concurrent first calls create one instance; the application argument is
     * used only by the call that creates it and is ignored afterwards.
     */
    public static synchronized ActivityLifeNotify getInstance(Application application) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (ActivityLifeNotify) surgeon.surgeon$dispatch("1", new Object[]{application});
        }
        if (instance == null) {
            instance = new ActivityLifeNotify(application);
        }
        return instance;
    }

    /**
     * Delivers the event to each live listener whose isTargetActivity accepts the activity. Keys
     * of cleared references are collected and removed after the loop, because removing from the
     * HashMap while iterating its keySet would throw ConcurrentModificationException.
     */
    private void dispatchEvent(String eventName, Activity activity, Object param) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, eventName, activity, param});
            return;
        }
        // 判断相关的事件、再触发
        if (listeners == null || listeners.size() == 0) {
            return;
        }
        List<Integer> invalidKeys = null;
        Set<Integer> keys = listeners.keySet();
        for (Integer key : keys) {
            WeakReference<ActivityLifeListener> w = listeners.get(key);
            // addListener always stores a non-null reference, so this only guards against a
            // missing entry.
            if (w == null) {
                continue;
            }
            ActivityLifeListener lifeListener = w.get();
            // 监听器已被回收
            if (lifeListener == null) {
                if (invalidKeys == null) {
                    invalidKeys = new ArrayList<>();
                }
                invalidKeys.add(key);
                continue;
            }

            if (!lifeListener.isTargetActivity(activity)) {
                continue;
            }

            // Names must match exactly; any other name reaches no listener but still prunes
            // cleared entries.
            if (eventName.equals("onActivityPaused")) {
                lifeListener.onActivityPaused(activity);
            } else if (eventName.equals("onActivityResumed")) {
                lifeListener.onActivityResumed(activity);
            }

        }

        // 清除已被回收的监听器
        if (invalidKeys != null) {
            for (Integer key : invalidKeys) {
                listeners.remove(key);
            }
        }
    }

    /**
     * Private, so registration with the Application happens once, through getInstance.
     */
    private ActivityLifeNotify(Application application) {
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }


    /**
     * Null is ignored; a listener with an existing hash code overwrites that entry.
     */
    public void addListener(ActivityLifeListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, listener});
            return;
        }
        if (listener != null) {
            listeners.put(listener.hashCode(), new WeakReference<>(listener));
        }
    }

    /**
     * Removes whatever entry has this hash code, even one stored for a different listener object.
     */
    public void removeListener(ActivityLifeListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, listener});
            return;
        }
        if (listener != null) {
            listeners.remove(listener.hashCode());
        }
    }
}
