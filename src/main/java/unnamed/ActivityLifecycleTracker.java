/*
 * Keeps one tracker per process that registers a set of activity lifecycle callbacks on the
 * Application and forwards resume and pause events to listeners. Listeners are held through weak
 * references in a map keyed by their hashCode, so a listener stays registered only while something
 * else holds it strongly. The callbacks pass resumed and paused events to dispatchActivityEvent,
 * which filters each listener through isActivityAllowed and purges entries whose referent is gone.
 * Each method first asks InstrumentAPI.support whether the ISurgeon in $surgeonFlag takes its id;
 * if so the call goes to surgeon$dispatch, and where a return follows, the local logic is skipped.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

public class ActivityLifecycleTracker {
    private static transient ISurgeon $surgeonFlag;
    private static ActivityLifecycleTracker instance;
    /**
     * Keyed by listener.hashCode(), so registering the same listener twice keeps one entry, and
     * two different listeners with equal hash codes replace each other.
     */
    private HashMap<Integer, WeakReference<ActivityLifecycleListener>> listeners = new HashMap<>();
    /**
     * Field initializers run before the constructor body, so this callbacks object already exists
     * when the constructor registers it with the Application.
     */
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        // The anonymous callbacks class checks its own flag, so its ids "1" to "7" are separate
        // from the outer class's ids with the same values.
        private static transient ISurgeon $surgeonFlag;

        // Created, started, stopped, save-state and destroyed events do nothing past the hook
        // check; only resumed and paused reach listeners.
        public void onActivityCreated(Activity activity, Bundle bundle) {
            ISurgeon iSurgeon = this.$surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "1")) {
                iSurgeon.surgeon$dispatch("1", new Object[]{this, activity, bundle});
            }
        }

        public void onActivityStarted(Activity activity) {
            ISurgeon iSurgeon = this.$surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "2")) {
                iSurgeon.surgeon$dispatch("2", new Object[]{this, activity});
            }
        }

        public void onActivityResumed(Activity activity) {
            ISurgeon iSurgeon = this.$surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "3")) {
                iSurgeon.surgeon$dispatch("3", new Object[]{this, activity});
                return;
            }
            ActivityLifecycleTracker activityLifecycleTracker = ActivityLifecycleTracker.this;
            ActivityLifecycleTracker.dispatchActivityEvent(activityLifecycleTracker, "onActivityResumed", activity, null);
        }

        public void onActivityPaused(Activity activity) {
            ISurgeon iSurgeon = this.$surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "4")) {
                iSurgeon.surgeon$dispatch("4", new Object[]{this, activity});
                return;
            }
            ActivityLifecycleTracker activityLifecycleTracker = ActivityLifecycleTracker.this;
            ActivityLifecycleTracker.dispatchActivityEvent(activityLifecycleTracker, "onActivityPaused", activity, null);
        }

        public void onActivityStopped(Activity activity) {
            ISurgeon iSurgeon = this.$surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "5")) {
                iSurgeon.surgeon$dispatch("5", new Object[]{this, activity});
            }
        }

        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            ISurgeon iSurgeon = this.$surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "6")) {
                iSurgeon.surgeon$dispatch("6", new Object[]{this, activity, bundle});
            }
        }

        public void onActivityDestroyed(Activity activity) {
            ISurgeon iSurgeon = this.$surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "7")) {
                iSurgeon.surgeon$dispatch("7", new Object[]{this, activity});
            }
        }
    };

    /**
     * The method modifier and the inner block take the same monitor on
     * ActivityLifecycleTracker.class, which is reentrant. The application is used only by the
     * first call, the one that creates the instance, and later calls ignore their argument.
     */
    public static synchronized ActivityLifecycleTracker getInstance(Application application) {
        ActivityLifecycleTracker activityLifecycleTracker;
        synchronized (ActivityLifecycleTracker.class) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "1")) {
                activityLifecycleTracker = (ActivityLifecycleTracker) iSurgeon.surgeon$dispatch("1", new Object[]{application});
            } else {
                if (instance == null) {
                    instance = new ActivityLifecycleTracker(application);
                }
                activityLifecycleTracker = instance;
            }
        }
        return activityLifecycleTracker;
    }

    private ActivityLifecycleTracker(Application application) {
        application.registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
    }

    public void register(ActivityLifecycleListener activityLifecycleListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, activityLifecycleListener});
        } else if (activityLifecycleListener != null) {
            // Only a WeakReference is stored, so the caller must keep its own strong reference or
            // the entry is purged on the first dispatch after collection. A null listener is
            // ignored.
            this.listeners.put(Integer.valueOf(activityLifecycleListener.hashCode()), new WeakReference(activityLifecycleListener));
        }
    }

    public void unregister(ActivityLifecycleListener activityLifecycleListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, activityLifecycleListener});
        } else if (activityLifecycleListener != null) {
            // Removal goes by hash code, so it drops whichever listener currently occupies that
            // key.
            this.listeners.remove(Integer.valueOf(activityLifecycleListener.hashCode()));
        }
    }

    // Forwards pause/resume events to live listeners and drops the collected ones
    static void dispatchActivityEvent(ActivityLifecycleTracker tracker, String str, Activity activity, Object obj) {
        // A null tracker throws NullPointerException here, before the hook check.
        Objects.requireNonNull(tracker);
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{tracker, str, activity, null});
        } else if (tracker.listeners != null && tracker.listeners.size() != 0) {
            ArrayList arrayList = null;
            // Cleared keys are gathered in arrayList and removed after the loop, because removing
            // from the HashMap while iterating its keySet would throw
            // ConcurrentModificationException.
            for (Integer num : tracker.listeners.keySet()) {
                ActivityLifecycleListener activityLifecycleListener = (ActivityLifecycleListener) tracker.listeners.get(num).get();
                if (activityLifecycleListener == null) {
                    if (arrayList == null) {
                        arrayList = new ArrayList();
                    }
                    arrayList.add(num);
                } else if (activityLifecycleListener.isActivityAllowed(activity)) {
                    // Names other than the two exact strings are ignored; for example,
                    // "onActivityStopped" can pass the allowed check and still call nothing.
                    if (!str.equals("onActivityPaused")) {
                        if (str.equals("onActivityResumed")) {
                            activityLifecycleListener.onActivityResumed(activity);
                        }
                    } else {
                        activityLifecycleListener.onActivityPaused(activity);
                    }
                }
            }
            if (arrayList != null) {
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    Integer num2 = (Integer) it.next();
                    tracker.listeners.remove(num2);
                }
            }
        }
    }
}
