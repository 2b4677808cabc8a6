/*
 * Fans Activity resume and pause events out to registered BaseLifecycleCallbacks listeners. The
 * single instance from getInstance registers one ActivityLifecycleCallbacks object with the
 * Application in its constructor. onActivityResumed and onActivityPaused pass the event name to
 * dispatchActivityEvent, which calls the matching method on every live listener whose shouldHandle
 * accepts the activity. Listeners are held weakly and keyed by their hashCode, so registering does
 * not keep them alive, and entries whose referent was collected are dropped during the next
 * dispatch. Every method first checks the surgeon hook and, when it supports that method's key,
 * hands the call to surgeon$dispatch instead.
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
import java.util.List;

/**
 * 用来监听APP中所有Activity的回调
 */
public class ActivityLifecycleDispatcher {
    /**
     * Checked at the top of each outer method; the anonymous callback object below has its own
     * flag with its own keys.
     */
    private static transient ISurgeon $surgeonFlag;
    private static ActivityLifecycleDispatcher instance;
    /**
     * Keyed by listener hashCode, so adding a listener whose hash matches an existing entry
     * replaces that entry. Values are weak, so a listener with no other reference can be
     * collected, and its entry is then pruned in dispatchActivityEvent.
     */
    private HashMap<Integer, WeakReference<BaseLifecycleCallbacks>> listeners = new HashMap<>();

    /**
     * Only resume and pause reach the listeners; the other callbacks do nothing locally and act
     * only when the surgeon hook takes them.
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
            dispatchActivityEvent("onActivityResumed", activity,null);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{this, activity});
                return;
            }
            dispatchActivityEvent("onActivityPaused", activity,null);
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
     * event selects the listener method by name. Only "onActivityResumed" and "onActivityPaused"
     * call anything; any other name just prunes dead entries. savedInstanceState is passed on only
     * to the hook.
     */
    private void dispatchActivityEvent(String event, Activity activity, Object savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, event, activity, savedInstanceState});
            return;
        }
        // Nothing registered: return before allocating anything.
        if (listeners == null || listeners.size() == 0) {
            return;
        }
        // Created lazily, so a dispatch that finds no collected listeners allocates no list.
        List<Integer> removed = null;
        for (Integer index : listeners.keySet()) {
            WeakReference<BaseLifecycleCallbacks> reference = listeners.get(index);
            if (reference != null) {
                BaseLifecycleCallbacks lifecycleCallbacks = reference.get();
                // Referent collected: note its key for removal after the loop, because removing
                // from listeners while iterating its keySet would throw
                // ConcurrentModificationException.
                if (lifecycleCallbacks == null) {
                    if (removed == null) {
                        removed = new ArrayList<>();
                    }
                    removed.add(index);
                    continue;
                }

                // Each listener filters the activities it cares about; false skips it for this
                // event only.
                if (!lifecycleCallbacks.shouldHandle(activity)) {
                    continue;
                }

                switch (event) {
                    case "onActivityResumed":
                        lifecycleCallbacks.onActivityResumed(activity);
                        break;
                    case "onActivityPaused":
                        lifecycleCallbacks.onActivityPaused(activity);
                        break;
                }
            }
        }

        // Deferred removal of the dead keys found above; for example, if 2 of 3 references were
        // cleared, listeners ends with 1 entry.
        if (removed != null) {
            for (Integer index : removed) {
                listeners.remove(index);
            }

        }
    }

    /**
     * Private so that getInstance is the only way to create the dispatcher; the Application
     * registration happens once per instance.
     */
    private ActivityLifecycleDispatcher(Application app) {
        app.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * Synchronized so concurrent first calls create and register only one dispatcher. app is used
     * only on the first call, and later calls ignore it.
     */
    public static synchronized ActivityLifecycleDispatcher getInstance(Application app) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (ActivityLifecycleDispatcher) surgeon.surgeon$dispatch("1", new Object[]{app});
        }
        if (instance == null) {
            instance = new ActivityLifecycleDispatcher(app);
        }
        return instance;
    }

    public void addListener(BaseLifecycleCallbacks lifecycleCallbacks) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, lifecycleCallbacks});
            return;
        }
        if (lifecycleCallbacks != null) {
            // The caller must keep its own strong reference for the listener to go on receiving
            // events; a null listener is ignored.
            this.listeners.put(lifecycleCallbacks.hashCode(), new WeakReference<>(lifecycleCallbacks));
        }
    }

    public void removeListener(BaseLifecycleCallbacks lifecycleCallbacks) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, lifecycleCallbacks});
            return;
        }
        if (lifecycleCallbacks != null) {
            // Removal is by hashCode, so any listener with the same hash removes the same entry.
            this.listeners.remove(lifecycleCallbacks.hashCode());
        }
    }
}
