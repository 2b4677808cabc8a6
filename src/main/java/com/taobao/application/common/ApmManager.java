/*
 * Static entry point to the application monitor that lets callers register listeners before the
 * monitor exists. Until attachMonitor runs, registrations wait in static lists and maps guarded by
 * the class lock, and queries return fallbacks. Queuing an addition cancels a queued removal of
 * the same listener. attachMonitor stores the monitor, replays every queued addition and removal
 * of each kind into it, and empties the queues. After that, the add methods go straight to the
 * monitor.
 */
package com.taobao.application.common;

import android.app.Activity;
import android.app.Application;

import com.taobao.application.common.impl.ApplicationMonitorImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApmManager {

    public static final int INITIAL_STATE = 0x0;
    /**
     * Null until attachMonitor runs. The fast paths read it without the lock, so the add methods
     * check it again inside the lock.
     */
    private static IApplicationMonitor monitor;
    /**
     * Pending lifecycle callbacks, each with the flag passed on as the obsolete argument of
     * addActivityLifecycle at attach time.
     */
    private static final Map<Apm.OnActivityLifecycleCallbacks, Boolean>
            lifecycleCallbackFlags = new HashMap<>();
    /**
     * Pending removals, replayed after the pending additions of the same kind.
     */
    private static final List<Apm.OnActivityLifecycleCallbacks> lifecycleCallbacksToRemove
            = new ArrayList<>();
    private static final List<Apm.OnPageListener> pageListeners
            = new ArrayList<>();
    private static final List<Apm.OnPageListener> pageListenersToRemove
            = new ArrayList<>();
    private static final List<Apm.OnAppLaunchListener> appLaunchListeners
            = new ArrayList<>();
    private static final List<Apm.OnAppLaunchListener> appLaunchListenersToRemove
            = new ArrayList<>();
    private static final List<IApmEventListener> apmEventListeners
            = new ArrayList<>();
    private static final List<IApmEventListener> apmEventListenersToRemove
            = new ArrayList<>();
    private static final List<IBlockListener> blockListeners
            = new ArrayList<>();
    private static final List<IBlockListener> blockListenersToRemove
            = new ArrayList<>();
    private static final List<IScrollListener> scrollListeners
            = new ArrayList<>();
    private static final List<IScrollListener> scrollListenersToRemove
            = new ArrayList<>();


    /**
     * The unlocked read skips locking once the monitor is attached. The locked recheck keeps a
     * listener from being queued after attachMonitor has already drained the queue.
     */
    public static void addAppLaunchListener(Apm.OnAppLaunchListener listener) {
        if (monitor != null) {
            monitor.addAppLaunchListener(listener);
        } else {
            synchronized (ApmManager.class) {
                if (monitor != null) {
                    monitor.addAppLaunchListener(listener);
                } else {
                    appLaunchListeners.add(listener);
                    // Cancels an earlier queued removal, so the replay does not add this listener
                    // and then remove it again.
                    appLaunchListenersToRemove.remove(listener);
                }
            }
        }
    }

    /**
     * Same two-step pattern as addAppLaunchListener, for event listeners.
     */
    public static void addApmEventListener(IApmEventListener listener) {
        if (monitor != null) {
            monitor.addApmEventListener(listener);
        } else {
            synchronized (ApmManager.class) {
                if (monitor != null) {
                    monitor.addApmEventListener(listener);
                } else {
                    apmEventListeners.add(listener);
                    apmEventListenersToRemove.remove(listener);
                }
            }
        }
    }

    public static IAppPreferences getAppPreferences() {
        if (null != monitor) {
            return monitor.getAppPreferences();
        }
        // Before attachment, callers get the DEFAULT preferences instead of null.
        return IAppPreferences.DEFAULT;
    }

    /**
     * 获取当前顶部 Activity
     */
    public static Activity getTopActivity() {
        if (null != monitor) {
            return monitor.getTopActivity();
        }
        // Null until a monitor is attached, so callers must handle it.
        return null;
    }

    /**
     * The field is set before the lock is taken. A concurrent add therefore either queues before
     * the drain below or, once it gets the lock, sees the monitor and registers directly.
     */
    static void attachMonitor(IApplicationMonitor monitor) {
        ApmManager.monitor = monitor;
        synchronized (ApmManager.class) {
            for (Map.Entry<Apm.OnActivityLifecycleCallbacks, Boolean> entry :
                    lifecycleCallbackFlags.entrySet()) {
                // These casts, like the monitor casts below, require the concrete types whenever a
                // queue is non-empty. An empty queue performs no cast.
                Application.ActivityLifecycleCallbacks callbacks = (Application.ActivityLifecycleCallbacks) entry.getKey();
                boolean obsolete = entry.getValue();
                ((ApplicationMonitorImpl) monitor).addActivityLifecycle(callbacks, obsolete);
            }
            // Each queue is cleared after its replay, so a later attach does not register the same
            // entries again.
            lifecycleCallbackFlags.clear();

            // Removals replay after additions, so an entry present in both ends up removed.
            for (Apm.OnActivityLifecycleCallbacks remove : lifecycleCallbacksToRemove) {
                ((ApplicationMonitorImpl) monitor).removeActivityLifecycle(remove);
            }
            lifecycleCallbacksToRemove.clear();

            for (Apm.OnPageListener listener : pageListeners) {
                ((ApplicationMonitorImpl) monitor).addPageListener(listener);
            }
            pageListeners.clear();

            for (Apm.OnPageListener listener : pageListenersToRemove) {
                ((ApplicationMonitorImpl) monitor).removePageListener(listener);
            }
            pageListenersToRemove.clear();

            for (Apm.OnAppLaunchListener listener : appLaunchListeners) {
                ((ApplicationMonitorImpl) monitor).addAppLaunchListener(listener);
            }
            appLaunchListeners.clear();

            for (Apm.OnAppLaunchListener listener : appLaunchListenersToRemove) {
                ((ApplicationMonitorImpl) monitor).removeAppLaunchListener(listener);
            }
            appLaunchListenersToRemove.clear();

            for (IApmEventListener listener : apmEventListeners) {
                ((ApplicationMonitorImpl) monitor).addApmEventListener(listener);
            }
            apmEventListeners.clear();

            for (IApmEventListener listener : apmEventListenersToRemove) {
                ((ApplicationMonitorImpl) monitor).removeApmEventListener(listener);
            }
            apmEventListenersToRemove.clear();

            for (IBlockListener listener : blockListeners) {
                ((ApplicationMonitorImpl) monitor).addApmBlockListener(listener);
            }
            blockListeners.clear();

            for (IBlockListener listener : blockListenersToRemove) {
                ((ApplicationMonitorImpl) monitor).removeApmBlockListener(listener);
            }
            blockListenersToRemove.clear();

            for (IScrollListener listener : scrollListeners) {
                ((ApplicationMonitorImpl) monitor).addScrollListener(listener);
            }
            scrollListeners.clear();

            for (IScrollListener listener : scrollListenersToRemove) {
                ((ApplicationMonitorImpl) monitor).removeScrollListener(listener);
            }
            scrollListenersToRemove.clear();
        }
    }
}
