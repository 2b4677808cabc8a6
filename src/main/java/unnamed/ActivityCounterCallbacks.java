/*
 * Keeps the shared created and started activity counters in LifecycleTracker up to date and turns
 * them into task-level events. The driver hears create or start when a counter leaves zero, and
 * stop or destroy when it falls to zero or below. Resume, pause and save-state events are ignored.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

final class ActivityCounterCallbacks implements Application.ActivityLifecycleCallbacks {
    
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // A counter goes negative if more activities finish than were counted. Resetting it to 0
        // makes this activity count as the first: -1 becomes 0, getAndIncrement returns 0, and
        // onActivityTaskCreate fires.
        if (LifecycleTracker.createdCount.get() < 0) LifecycleTracker.createdCount.set(0);
        if (LifecycleTracker.createdCount.getAndIncrement() == 0) {
            LifecycleTracker.lifecycleDriver.onActivityTaskCreate();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (LifecycleTracker.startedCount.get() < 0) LifecycleTracker.startedCount.set(0);
        if (LifecycleTracker.startedCount.getAndIncrement() == 0) {
            LifecycleTracker.lifecycleDriver.onActivityTaskStart();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {
        // Using <= rather than == means stop also fires when the count drops below zero.
        if (LifecycleTracker.startedCount.decrementAndGet() <= 0) {
            LifecycleTracker.lifecycleDriver.onActivityTaskStop();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (LifecycleTracker.createdCount.decrementAndGet() <= 0) {
            LifecycleTracker.lifecycleDriver.onActivityTaskDestroy();
        }
    }
}
