/*
 * Abstract base for activity lifecycle callbacks whose seven callbacks do no work of their own:
 * each reads the shared static hook, asks InstrumentAPI whether it supports that callback's index
 * ("1" to "7"), and if so dispatches to it with this listener plus the callback's arguments.
 * Subclasses must supply the per-activity allowance check.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public abstract class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

    /**
     * Static, so one hook serves every instance of every subclass; when support reports false for
     * an index, the matching callback has no effect.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Left to subclasses: reports whether the given activity is accepted.
     */
    public abstract boolean isActivityAllowed(Activity activity);

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Copied to a local so the support check and the dispatch use the same reference even if
        // the static field changes between them.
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
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, activity});
        }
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

}
