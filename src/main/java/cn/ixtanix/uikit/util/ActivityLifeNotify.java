/*
 * Keeps one app-wide registry that forwards activity resume and pause events to listeners.
 * getInstance creates the instance once, and its constructor registers lifecycleCallbacks with the
 * Application. From then on, the resumed and paused callbacks go through notifyListeners to each
 * live listener whose isTargetActivity accepts the activity. Listeners are held weakly, so the
 * registry does not keep them alive, and entries whose referent was collected are purged during a
 * later notification. Each method first offers the call to the $surgeonFlag hook and runs its own
 * body only when InstrumentAPI.support reports no handler for that slot id.
 */
package cn.ixtanix.uikit.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class ActivityLifeNotify {

    /**
     * When InstrumentAPI.support accepts a slot id, the method passes its arguments to
     * surgeon$dispatch instead of running its own body. Slot ids are per class, so "1" here and
     * "1" in the callbacks object are separate slots.
     */
    private static transient ISurgeon $surgeonFlag;

    private static ActivityLifeNotify instance;

    /**
     * Keyed by listener.hashCode(), so adding the same listener twice keeps one entry. Two
     * listeners with equal hash codes share a key, and the later add replaces the earlier one.
     */
    private HashMap<Integer, WeakReference<ActivityLifeListener>> listeners = new HashMap<>();

    public static synchronized ActivityLifeNotify getInstance(Application application) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (ActivityLifeNotify) surgeon.surgeon$dispatch("1", new Object[]{application});
        }

        // The method is synchronized, so concurrent first calls create and register only one
        // instance; later calls ignore the application argument.
        if (instance == null) {
            instance = new ActivityLifeNotify(application);
        }

        return instance;
    }

    private ActivityLifeNotify(Application application) {
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public void addListener(ActivityLifeListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, listener});
            return;
        }
        // A null listener is ignored, and the WeakReference lets a registered listener still be
        // garbage collected.
        if (listener != null) {
            listeners.put(listener.hashCode(), new WeakReference<>(listener));
        }
    }

    public void removeListener(ActivityLifeListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, listener});
            return;
        }
        if (listener != null) {
            // Removal goes by hash code alone, so it drops whichever entry holds that hash.
            listeners.remove(listener.hashCode());
        }
    }

    /**
     * Only resume and pause reach the listeners; the other callbacks do nothing unless the hook
     * handles them.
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
            notifyListeners("onActivityResumed", activity, null);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{this, activity});
                return;
            }
            notifyListeners("onActivityPaused", activity, null);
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

    private void notifyListeners(String eventType, Activity activity, Object state) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, eventType, activity, null});
            return;
        }

        if (listeners == null || listeners.size() == 0) {
            return;
        }

        // Listeners already garbage collected are collected here and dropped after the loop
        ArrayList<Integer> integers = null;
        // Iterates over a snapshot of the keys, so a listener callback may call addListener or
        // removeListener without disturbing this loop.
        for (Integer listenerInList : new ArrayList<>(listeners.keySet())) {

            // The keys are a copy, so a listener may have been removed by an earlier callback;
            // skip it if so. The referent may also be null.
            WeakReference<ActivityLifeListener> ref = listeners.get(listenerInList);
            if (ref == null) {
                continue;
            }
            ActivityLifeListener l = ref.get();
            // A null referent means the listener was collected; its key is queued for removal
            // instead of being removed now.
            if (l == null) {
                if (integers == null) {
                    integers = new ArrayList<>();
                }
                integers.add(listenerInList);
                continue;
            }
            // Each listener filters by activity, and only the two event names below are
            // dispatched; any other eventType does nothing.
            if (l.isTargetActivity(activity)) {

                if (eventType.equals("onActivityResumed")) {
                    l.onActivityResumed(activity);
                }
                else if (eventType.equals("onActivityPaused")) {
                    l.onActivityPaused(activity);
                }
            }
        }

        // The list is allocated only when a collected entry was found, so null here means there is
        // nothing to purge.
        if (integers == null) return;
        for (Integer iteger : integers) {
            listeners.remove(iteger);
        }
    }
}
