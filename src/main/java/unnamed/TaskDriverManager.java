/*
 * Singleton that registers the drivers a BarrierComponent supplies. It keeps them in two maps
 * keyed by component: one for activity drivers, one for lifecycle drivers. start hands
 * LifecycleDispatcher to LifecycleTracker; the dispatcher sends each lifecycle event to AppStats,
 * then to the component lifecycle drivers, then to the extra drivers. Once at least one activity
 * driver exists and start has run, a single Scheduler is created and scheduled. That scheduler is
 * either a periodic timer or a touch-event hook. Components may register before or after start; a
 * late lifecycle driver gets the current activity state replayed unless the caller opts out.
 */
package unnamed;

import android.app.Application;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.taobao.android.dexposed.XC_MethodHook;
import com.taobao.android.dexposed.XposedBridge;
import com.taobao.barrier.core.AppStats;
import com.taobao.barrier.core.BarrierManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class TaskDriverManager implements BarrierInstaller{
    // runs the periodic task over the registered activity drivers
    class PeriodicDriver implements Scheduler {
        /**
         * Passed as both the delay and the period to BarrierManager.schedule.
         */
        private long periodMillis;
        /**
         * The task keeps a reference back to this driver so it can reach the outer manager's
         * activity drivers.
         */
        private final Runnable task = new PeriodicTask(this);

        public PeriodicDriver(long periodMillis) {
            this.periodMillis = periodMillis;
        }

        TaskDriverManager getManager() {
            return TaskDriverManager.this;
        }

        @Override
        public void schedule() {
            BarrierManager.schedule(task, periodMillis, periodMillis);
        }
    }
    /**
     * Hooks View.dispatchTouchEvent so that code runs after each touch dispatch, in place of a
     * timer.
     */
    public class TouchEventDriver implements Scheduler {
        private XC_MethodHook.Unhook unhook;

        TouchEventDriver() {
        }

        @Override
        public void schedule() {
            // A non-null unhook means the hook is already installed, so repeated schedule calls do
            // not hook twice. If hooking throws, unhook stays null and a later call tries again.
            if(unhook == null) {
                try {
                    unhook = XposedBridge.findAndHookMethod(View.class, "dispatchTouchEvent", MotionEvent.class, new XC_MethodHook() {
                        @Override
                        protected void afterHookedMethod(MethodHookParam param) throws Throwable {
                            for (ActivityDriver driver : activityDrivers.values()) {
                            }
                        }
                    });
                } catch (Throwable e) {
                    // hooking is best effort, a failure is ignored
                }
            }

        }
    }
    interface Scheduler {
        void schedule();
    }
    class DriverFactory{
        // factory able to create corresponding scheduler
        Scheduler createScheduler() {
            // Picks the scheduler. Before BarrierManager is initialized it uses a 1000 ms periodic
            // driver. After that it uses the touch hook when HookSupport reports it is available,
            // and otherwise a 5000 ms periodic driver.
            if (!BarrierManager.isInitialized()) {
                return new PeriodicDriver(1000);
            }
            return HookSupport.isAvailable() ? new TouchEventDriver() : new PeriodicDriver(5000);
        }
    }
    private DriverFactory factory = new DriverFactory();
    /**
     * Single LifecycleDriver given to LifecycleTracker. Every method follows the same order:
     * AppStats first, then the drivers in the component map, then the extra drivers.
     */
    class LifecycleDispatcher implements LifecycleDriver {
        @Override
        public void onApplicationCreate() {
            AppStats.getInstance().onApplicationCreate();
            // Each call is wrapped in its own try, so one failing driver is logged and the
            // remaining drivers still get the event. Iterating a ConcurrentHashMap's values does
            // not fail when components register at the same time.
            for (LifecycleDriver driver : lifecycleDrivers.values()) {
                try {
                    driver.onApplicationCreate();
                } catch (Throwable e) {
                    Log.e(BarrierManager.TAG, "exception caught in TaskLifecycleDriverCord.onApplicationCreate()", e);
                }
            }
            if (extraDrivers.size() > 0) {
                // A CopyOnWriteArrayList iterates over a snapshot, so drivers added during
                // dispatch wait until the next event.
                for (LifecycleDriver driver : extraDrivers) {
                    try {
                        driver.onApplicationCreate();
                    } catch (Throwable e) {
                        Log.e(BarrierManager.TAG, "exception caught in extra TaskLifecycleDriverCord.onApplicationCreate()", e);
                    }
                }
            }
        }

        @Override
        public void onActivityTaskCreate() {
            AppStats.getInstance().onActivityTaskCreate();
            for (LifecycleDriver driver : lifecycleDrivers.values()) {
                try {
                    driver.onActivityTaskCreate();
                } catch (Throwable e) {
                    Log.e(BarrierManager.TAG, "exception caught in TaskLifecycleDriverCord.onActivityTaskCreate()", e);
                }
            }
            if (extraDrivers.size() > 0) {
                for (LifecycleDriver driver : extraDrivers) {
                    try {
                        driver.onActivityTaskCreate();
                    } catch (Throwable e) {
                        Log.e(BarrierManager.TAG, "exception caught in extra TaskLifecycleDriverCord.onActivityTaskCreate()", e);
                    }
                }
            }
        }

        @Override
        public void onActivityTaskStart() {
            AppStats.getInstance().onActivityTaskStart();
            for (LifecycleDriver driver : lifecycleDrivers.values()) {
                try {
                    driver.onActivityTaskStart();
                } catch (Throwable e) {
                    Log.e(BarrierManager.TAG, "exception caught in TaskLifecycleDriverCord.onActivityTaskStart()", e);
                }
            }
            if (extraDrivers.size() > 0) {
                for (LifecycleDriver driver : extraDrivers) {
                    try {
                        driver.onActivityTaskStart();
                    } catch (Throwable e) {
                        Log.e(BarrierManager.TAG, "exception caught in extra TaskLifecycleDriverCord.onActivityTaskStart()", e);
                    }
                }
            }
        }

        @Override
        public void onActivityTaskStop() {
            AppStats.getInstance().onActivityTaskStop();
            for (LifecycleDriver driver : lifecycleDrivers.values()) {
                try {
                    driver.onActivityTaskStop();
                } catch (Throwable e) {
                    Log.e(BarrierManager.TAG, "exception caught in TaskLifecycleDriverCord.onActivityTaskStop()", e);
                }
            }
            if (extraDrivers.size() > 0) {
                for (LifecycleDriver driver : extraDrivers) {
                    try {
                        driver.onActivityTaskStop();
                    } catch (Throwable e) {
                        Log.e(BarrierManager.TAG, "exception caught in extra TaskLifecycleDriverCord.onActivityTaskStop()", e);
                    }
                }
            }
        }

        @Override
        public void onActivityTaskDestroy() {
            AppStats.getInstance().onActivityTaskDestroy();
            for (LifecycleDriver driver : lifecycleDrivers.values()) {
                try {
                    driver.onActivityTaskDestroy();
                } catch (Throwable e) {
                    Log.e(BarrierManager.TAG, "exception caught in TaskLifecycleDriverCord.onActivityTaskDestroy()", e);
                }
            }
            if (extraDrivers.size() > 0) {
                for (LifecycleDriver driver : extraDrivers) {
                    try {
                        driver.onActivityTaskDestroy();
                    } catch (Throwable e) {
                        Log.e(BarrierManager.TAG, "exception caught in extra TaskLifecycleDriverCord.onActivityTaskDestroy()", e);
                    }
                }
            }
        }
    }

    /**
     * Holds one driver per component: if a component supplies two ActivityDrivers, the later put
     * replaces the earlier one. The same applies to lifecycleDrivers.
     */
    private final Map<BarrierComponent, ActivityDriver> activityDrivers = new ConcurrentHashMap<BarrierComponent, ActivityDriver>();
    private final Map<BarrierComponent, LifecycleDriver> lifecycleDrivers = new ConcurrentHashMap<BarrierComponent, LifecycleDriver>();
    private final LifecycleDriver lifecycleDispatcher = new LifecycleDispatcher();
    /**
     * Drivers not tied to any component. They receive dispatched events only and never get a
     * replay of the current state.
     */
    private final List<LifecycleDriver> extraDrivers = new CopyOnWriteArrayList<LifecycleDriver>();
    /**
     * Created lazily by initScheduler, then reused for every later scheduleIfNeeded call.
     */
    private Scheduler scheduler;
    /**
     * Checked by register to decide whether scheduling should happen at once or wait for start.
     */
    private volatile boolean started = false;
    // singleton support
    private static TaskDriverManager instance;

    /**
     * Returns the live map itself, so callers see later registrations.
     */
    public static Map<BarrierComponent, ActivityDriver> getActivityDrivers(TaskDriverManager manager) {
        return manager.activityDrivers;
    }

    private TaskDriverManager() {
    }

    /**
     * Lazily creates the single instance; synchronized so that concurrent first calls cannot
     * create two instances.
     */
    public static synchronized TaskDriverManager getInstance() {
        if (instance == null) {
            instance = new TaskDriverManager();
        }
        return instance;
    }

    private void initScheduler() {
        if (scheduler == null) {
            scheduler = factory.createScheduler();
        }
    }

    /**
     * Does nothing until at least one activity driver is registered. For TouchEventDriver, repeat
     * calls do nothing once the hook is installed.
     */
    private void scheduleIfNeeded() {
        if (activityDrivers.size() > 0) {
            initScheduler();
            scheduler.schedule();
        }
    }

    /**
     * The tracker is initialized before scheduling. This way, lifecycle drivers registered earlier
     * get onApplicationCreate and the replayed activity state before any scheduled work starts.
     */
    public void start(Application application) {
        if (!started) {
            started = true;
            LifecycleTracker.init(application, lifecycleDispatcher);
            scheduleIfNeeded();
        }
    }

    public boolean isRegistered(BarrierComponent task) {
        return activityDrivers.containsKey(task) || lifecycleDrivers.containsKey(task);
    }

    /**
     * A component that is already registered, or that supplies a null or empty driver array, is
     * skipped. When withoutNotify is false, its lifecycle drivers are told at once about
     * activities that already exist. Before start the counters are still 0, so nothing is replayed
     * until LifecycleTracker.init runs.
     */
    public void register(BarrierComponent task, boolean withoutNotify) {
        if (isRegistered(task)) {
            String.format("the drivers of %s have already been registered", task.getName());
        } else {
            Driver[] drivers = task.getDrivers();
            if (drivers != null && drivers.length > 0) {
                boolean hasDriverActivity = false;
                List<LifecycleDriver> mlifecycleDrivers = null;
                if (!withoutNotify) {
                    mlifecycleDrivers = new ArrayList<LifecycleDriver>();
                }
                for (Driver driver : drivers) {
                    if (driver instanceof ActivityDriver) {
                        activityDrivers.put(task, (ActivityDriver) driver);
                        hasDriverActivity = true;
                        // A driver that is both an ActivityDriver and a LifecycleDriver is stored
                        // only as an activity driver.
                        continue;
                    }
                    if (driver instanceof LifecycleDriver) {
                        LifecycleDriver lifecycleDriver = (LifecycleDriver)driver;
                        lifecycleDrivers.put(task, lifecycleDriver);
                        if (!withoutNotify) {
                            mlifecycleDrivers.add(lifecycleDriver);
                        }
                    }
                }
                // Only this component's new lifecycle drivers get the replay; drivers registered
                // earlier are not notified again.
                if (!withoutNotify && mlifecycleDrivers.size() > 0) {
                    LifecycleTracker.notifyDrivers(mlifecycleDrivers);
                }
                // Before start, scheduling is left to start, which calls scheduleIfNeeded itself.
                if (hasDriverActivity && started) {
                    scheduleIfNeeded();
                }
            } else {
                String.format("%s doesn't have any driver to register", task.getName());
            }
        }
    }

    @Override
    public void addExtraDriver(LifecycleDriver driver) {
        // Null is ignored; the same driver added twice is stored twice and receives each event
        // twice.
        if (driver != null) {
            extraDrivers.add(driver);
        }
    }

}
