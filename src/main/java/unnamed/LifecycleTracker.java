/*
 * Tracks how many activities are created and started, as process-wide static counters shared with
 * ActivityCounterCallbacks. init seeds the counters by reading the ActivityThread's internal
 * activity records through reflection, so that activities which existed before tracking began are
 * counted. It then registers the callbacks and replays the current state to the given driver.
 * notifyDrivers replays the same state to drivers that are added later. The lifecycleDriver field
 * must be set before the callbacks run, which is why init assigns it first.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.util.Log;

import com.taobao.barrier.core.BarrierManager;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

class LifecycleTracker {
    /**
     * One callbacks instance, registered with the application in init.
     */
    private static final Application.ActivityLifecycleCallbacks callbacks = new ActivityCounterCallbacks();
    /**
     * Updated both by init's compensation and by the callbacks; it can drop below zero, and the
     * callbacks reset it when that happens.
     */
    static final AtomicInteger startedCount = new AtomicInteger(0);
    static final AtomicInteger createdCount = new AtomicInteger(0);
    /**
     * Dereferenced by every counting callback, so it must be set before the callbacks are
     * registered.
     */
    static LifecycleDriver lifecycleDriver;

    static void init(Application application, LifecycleDriver lifecycleDriver) {
        LifecycleTracker.lifecycleDriver = lifecycleDriver;
        ActivityCompensator compensator = new ActivityCompensator();
        ActivityCounts counts = compensator.compensate();
        // compensate returns null on any reflection failure. In that case, or if either count is
        // negative, the counters keep their current values.
        if (counts != null && counts.created >= 0 && counts.started >= 0) {
            String.format("compensate counters: created=%d, started=%d", counts.created, counts.started);
            createdCount.set(counts.created);
            startedCount.set(counts.started);
        }
        // Registered only after seeding, so later events adjust the compensated counts instead of
        // starting from zero.
        application.registerActivityLifecycleCallbacks(callbacks);
        lifecycleDriver.onApplicationCreate();
        // Lets the driver learn about activities that were already alive: with 2 created and 0
        // started, only onActivityTaskCreate is sent.
        notifyCurrentState();
    }

    /**
     * Create is always reported before start, and only for counters above zero.
     */
    private static void notifyCurrentState() {
        if (createdCount.get() > 0) {
            lifecycleDriver.onActivityTaskCreate();
        }
        if (startedCount.get() > 0) {
            lifecycleDriver.onActivityTaskStart();
        }
    }

    /**
     * Calls onActivityTaskCreate on every listed driver, then onActivityTaskStart on every listed
     * driver, each only when the matching counter is positive. onApplicationCreate is not
     * replayed.
     */
    static void notifyDrivers(List<LifecycleDriver> drivers) {
        if (createdCount.get() > 0) {
            for (LifecycleDriver driver : drivers) {
                driver.onActivityTaskCreate();
            }
        }
        if (startedCount.get() > 0) {
            for (LifecycleDriver driver : drivers) {
                driver.onActivityTaskStart();
            }
        }
    }

    /**
     * Plain holder for the two counts returned by compensate.
     */
    static class ActivityCounts {
        int created;
        int started;

        public ActivityCounts(int created, int started) {
            this.created = created;
            this.started = started;
        }
    }

    static class ActivityCompensator {
        /**
         * Holds the reflected ActivityThread.mActivities value. It stays null until a lookup
         * succeeds, and it is cast to Map in compensate.
         */
        private Object activities;

        /**
         * Created equals the number of activity records, and started equals the records whose
         * stopped flag is false. For example, 3 records with one stopped give created=3 and
         * started=2. Any failure on a single record discards the whole result and returns null, so
         * no partial counts are used.
         */
        public ActivityCounts compensate() {
            loadActivities();
            if (activities != null) {
                int createdCount = 0;
                int startedCount = 0;
                Map records = (Map) activities;
                createdCount = records.size();
                for (Object record : records.values()) {
                    try {
                        if (!isStopped(record)) {
                            ++startedCount;
                        }
                    } catch (Throwable e) {
                        Log.e(BarrierManager.TAG, "failed to check 'stopped' of given ActivityClientRecord", e);
                        return null;
                    }
                }
                return new ActivityCounts(createdCount, startedCount);
            } else {
                Log.e(BarrierManager.TAG, "failed to obtain ActivityThread.mActivities, unable to compensate counters");
                return null;
            }
        }

        /**
         * Reads the record's own declared "activity" and "stopped" fields; getDeclaredField does
         * not search superclasses, so a missing field throws NoSuchFieldException to the caller. A
         * null activity causes a NullPointerException, which compensate catches as a Throwable.
         */
        private boolean isStopped(Object record)throws NoSuchFieldException, IllegalAccessException {
            Field activityField = record.getClass().getDeclaredField("activity");
            activityField.setAccessible(true);
            Object activity = activityField.get(record);
            Field stoppedField = record.getClass().getDeclaredField("stopped");
            stoppedField.setAccessible(true);
            // The field value is unboxed from Boolean, so it must hold a non-null Boolean.
            boolean stopped = (Boolean)stoppedField.get(record);
            String.format("  [*] %s: stopped=%s", activity.getClass().getName(), stopped);
            return stopped;
        }

        /**
         * Looks up the activities only once per compensator. On SDK level 18 and above it reads
         * the static sCurrentActivityThread field; below that it reads the sThreadLocal field.
         * Every failure leaves activities null.
         */
        private void loadActivities() {
            if (activities == null) {
                if (Build.VERSION.SDK_INT >= 18) {
                    loadActivitiesFromCurrentThread();
                } else {
                    loadActivitiesFromThreadLocal();
                }
            }
        }

        /**
         * Runs in two stages: first it obtains the ActivityThread instance, returning quietly if
         * that instance is null, then it reads its mActivities field. Each reflection error is
         * logged and leaves activities unset.
         */
        private void loadActivitiesFromCurrentThread() {
            Class clazz;
            Object activityThread;
            try {
                clazz = Class.forName("android.app.ActivityThread");
                Field activityThreadField = clazz.getDeclaredField("sCurrentActivityThread");
                activityThreadField.setAccessible(true);
                // The field is static, so no receiver object is passed.
                activityThread = activityThreadField.get(null);
                if (activityThread == null) {
                    return;
                }
            } catch (ClassNotFoundException e) {
                Log.e(BarrierManager.TAG, "unable to locate class ActivityThread", e);
                return;
            } catch (NoSuchFieldException e) {
                Log.e(BarrierManager.TAG, "unable to locate field ActivityThread.sCurrentActivityThread", e);
                return;
            } catch (IllegalAccessException e) {
                Log.e(BarrierManager.TAG, "unable to access field ActivityThread.sCurrentActivityThread", e);
                return;
            }
            try {
                Field activitiesField = clazz.getDeclaredField("mActivities");
                activitiesField.setAccessible(true);
                activities = activitiesField.get(activityThread);
            } catch (IllegalAccessException e) {
                Log.e(BarrierManager.TAG, "unable to access field ActivityThread.mActivities", e);
            } catch (NoSuchFieldException e) {
                Log.e(BarrierManager.TAG, "unable to locate field ActivityThread.mActivities", e);
            }
        }

        private void loadActivitiesFromThreadLocal() {
            Class clazz;
            Object activityThread;
            try {
                clazz = Class.forName("android.app.ActivityThread");
                Field activityThreadField = clazz.getDeclaredField("sThreadLocal");
                activityThreadField.setAccessible(true);
                ThreadLocal<Object> tl = (ThreadLocal<Object>) activityThreadField.get(null);
                // A ThreadLocal yields the value bound to the calling thread, so the instance
                // found depends on which thread runs init.
                activityThread = tl.get();
                if (activityThread == null) {
                    return;
                }
            } catch (ClassNotFoundException e) {
                Log.e(BarrierManager.TAG, "unable to locate class ActivityThread", e);
                return;
            } catch (NoSuchFieldException e) {
                Log.e(BarrierManager.TAG, "unable to locate field ActivityThread.sThreadLocal", e);
                return;
            } catch (IllegalAccessException e) {
                Log.e(BarrierManager.TAG, "unable to access field ActivityThread.sThreadLocal", e);
                return;
            }
            try {
                Field activitiesField = clazz.getDeclaredField("mActivities");
                activitiesField.setAccessible(true);
                activities = activitiesField.get(activityThread);
            } catch (IllegalAccessException e) {
                Log.e(BarrierManager.TAG, "unable to access field ActivityThread.mActivities", e);
            } catch (NoSuchFieldException e) {
                Log.e(BarrierManager.TAG, "unable to locate field ActivityThread.mActivities", e);
            }
        }
    }
}
