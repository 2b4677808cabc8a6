package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Follows the app's activities while the main page runs (from its first idle moment until it is
 * destroyed): how many are started, and which one was resumed last.
 */
public final class ActivityStateMonitor implements Application.ActivityLifecycleCallbacks {

    private static final ActivityStateMonitor INSTANCE = new ActivityStateMonitor();

    private boolean running;
    private int startedCount;
    private String resumedActivity;

    private ActivityStateMonitor() {
    }

    public static ActivityStateMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized void start() {
        Application application = AppContext2.getApplication();
        if (running || application == null) {
            return;
        }
        application.registerActivityLifecycleCallbacks(this);
        // The main page that starts the monitor is already started at this point.
        startedCount = 1;
        running = true;
    }

    public synchronized void stop() {
        Application application = AppContext2.getApplication();
        if (!running || application == null) {
            return;
        }
        application.unregisterActivityLifecycleCallbacks(this);
        running = false;
    }

    /** Whether an activity of the app is started (the app is in front). */
    public synchronized boolean isForeground() {
        return startedCount > 0;
    }

    /** The class name of the activity resumed last; null before any. */
    public synchronized String getResumedActivity() {
        return resumedActivity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public synchronized void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        resumedActivity = activity.getClass().getName();
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public synchronized void onActivityStopped(Activity activity) {
        if (startedCount > 0) {
            startedCount--;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
