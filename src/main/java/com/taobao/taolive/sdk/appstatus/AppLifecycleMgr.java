/*
 * Tracks how many of the application's activities exist and how many are started, and turns
 * changes in those counts into task-level events on an IAppLifecycle delegate. setup stores the
 * delegate and seeds both counters by reading the framework's own activity records through
 * reflection (CounterCompensation). It then registers the callbacks and replays create and start
 * events for activities that already existed. The callbacks raise a task event only when a counter
 * leaves zero or falls back to it. A configuration-change flag holds back the stop and destroy
 * events that an activity's recreation would otherwise raise. All state is static, so one tracker
 * serves the whole process.
 */
package com.taobao.taolive.sdk.appstatus;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import com.taobao.taolive.sdk.utils.TaoLog;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class AppLifecycleMgr {
    /**
     * Counts activities created and not yet destroyed; its move from 0 to 1 raises
     * onActivityTaskCreate and its fall to 0 raises onActivityTaskDestroy.
     */
    private static final AtomicInteger mCreationCount = new AtomicInteger(0);
    /**
     * Counts activities started and not yet stopped; it drives the task start and stop events the
     * same way.
     */
    private static final AtomicInteger mStartCount = new AtomicInteger(0);
    /**
     * Read by every callback and by checkSticky; setup assigns it before registering the
     * callbacks.
     */
    private static IAppLifecycle mdelegateDriver;
    /**
     * Set by onConfigurationChanged and cleared only when the created count reaches zero in
     * onActivityDestroyed; while it is set, both the stop and the destroy events are held back.
     */
    private static boolean isConfigurationChanged = false;

    private static final Application.ActivityLifecycleCallbacks sActivityLifecycleCallbacks =
            new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    // A count below zero (more destroys than creates were seen) is reset so the
                    // next create still counts as the first: -1 becomes 0, getAndIncrement returns
                    // 0 and the create event fires.
                    if (mCreationCount.get() < 0) {
                        mCreationCount.set(0);
                    }
                    // getAndIncrement returns the old value, so only the transition from zero
                    // fires the event; a second activity sees 1 and raises nothing.
                    if (mCreationCount.getAndIncrement() == 0) {
                        mdelegateDriver.onActivityTaskCreate();
                    }
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    TaoLog.Logi("onActivityStarted", "activity=" + activity);
                    // Same negative-count reset as in onActivityCreated, so a start after
                    // unbalanced stops is treated as the first start.
                    if (mStartCount.get() < 0) {
                        mStartCount.set(0);
                    }
                    if (mStartCount.getAndIncrement() == 0) {
                        mdelegateDriver.onActivityTaskStart();
                    }
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    TaoLog.Logi("onActivityStopped", "activity=" + activity + ", count=" + mStartCount.get());

                    TaoLog.Logi("", "isConfigurationChanged" + isConfigurationChanged);
                    // Example: two started activities are both stopped, the count goes 2 to 1 to
                    // 0, and only the second stop reaches this branch; a rotation that stops the
                    // only activity also reaches 0, but the configuration flag keeps the stop
                    // event from firing.
                    if (mStartCount.decrementAndGet() <= 0) {
                        if (!isConfigurationChanged) {
                            TaoLog.Logi("onActivityTaskStop", "activity=" + activity);
                            mdelegateDriver.onActivityTaskStop();
                        }
                    }
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    TaoLog.Logi("", "" + isConfigurationChanged);
                    // The flag is cleared here, not in onActivityStopped, so one configuration
                    // change covers both the stop and the destroy of the recreated activity.
                    if (mCreationCount.decrementAndGet() <= 0) {
                        if (isConfigurationChanged) {
                            isConfigurationChanged = false;
                        } else {
                            mdelegateDriver.onActivityTaskDestroy();
                        }
                    }
                }
            };

    /**
     * Unregisters the activity callbacks and zeroes both counters, so a later setup counts from
     * the compensated values alone.
     */
    public static void destroy(Application application) {
        application.unregisterActivityLifecycleCallbacks(sActivityLifecycleCallbacks);
        mCreationCount.set(0);
        mStartCount.set(0);
    }

    /**
     * Order matters. The delegate is stored first because the callbacks and checkSticky call it.
     * The counters are seeded before registration, so real events add to the compensated totals.
     * onApplicationCreate runs before checkSticky, so the delegate sees the application event
     * before any task event.
     */
    public static void setup(Application application, IAppLifecycle delegateDriver) {
        mdelegateDriver = delegateDriver;

        // 补偿初始化前已经创建的页面后，application才初始化（application callback没有收到dispatch消息），计数
        Counters c = new CounterCompensation().compensateCounters();
        // A null result means the activity map or one of its records could not be read; the
        // counters then keep the values they already hold.
        if (c != null) {
            if (c.createCount >= 0 && c.startCount >= 0) {
                TaoLog.Logi("",
                        String.format("compensate counters: created=%d, started=%d", c.createCount, c.startCount));
                mCreationCount.set(c.createCount);
                mStartCount.set(c.startCount);
            }
        }
        application.registerActivityLifecycleCallbacks(sActivityLifecycleCallbacks);
        application.registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                TaoLog.Logi("", "" + newConfig.orientation);
                isConfigurationChanged = true;
            }

            @Override
            public void onLowMemory() {

            }
        });

        delegateDriver.onApplicationCreate();
        checkSticky();
    }

    /**
     * Replays the transitions the callbacks missed for activities that existed before
     * registration: compensated counts of created=2, started=1 give the delegate one
     * onActivityTaskCreate and one onActivityTaskStart.
     */
    private static void checkSticky() {
        if (mCreationCount.get() > 0) {
            mdelegateDriver.onActivityTaskCreate();
        }
        if (mStartCount.get() > 0) {
            mdelegateDriver.onActivityTaskStart();
        }
    }

    /**
     * Rebuilds the two counters from ActivityThread's mActivities map, which holds one client
     * record per live activity; the map is found by reflection and cached in
     * mActivityThreadActivities.
     */
    static class CounterCompensation {
        private Object mActivityThreadActivities;

        /**
         * Looks the map up at most once per instance. On API 18 and above the thread object comes
         * from the static sCurrentActivityThread; below that it comes from the sThreadLocal field.
         */
        private void getActivities() {
            if (mActivityThreadActivities == null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    getActivitiesGte18();
                } else {
                    getActivitiesLt18();
                }
            }
        }

        private void getActivitiesLt18() {
            Class<?> activityThreadClz;
            try {
                activityThreadClz = Class.forName("android.app.ActivityThread");
                Field aThreadLocal = activityThreadClz.getDeclaredField("sThreadLocal");
                aThreadLocal.setAccessible(true);
                // ThreadLocal.get returns the value bound to the calling thread, so on any other
                // thread this yields null and the lookup ends without a map.
                ThreadLocal<?> threadLocal = (ThreadLocal<?>) aThreadLocal.get(null);
                Object aThread = threadLocal.get();
                if (aThread == null) {
                    return;
                }
                try {
                    Field actvField = activityThreadClz.getDeclaredField("mActivities");
                    actvField.setAccessible(true);
                    // Any reflective failure in this method is only logged and leaves the cached
                    // map null, which makes compensateCounters return null.
                    mActivityThreadActivities = actvField.get(aThread);
                } catch (IllegalAccessException e) {
                    TaoLog.Logi("", "unable to access field ActivityThread.mActivities" + e);
                } catch (NoSuchFieldException e) {
                    TaoLog.Logi("", "unable to locate field ActivityThread.mActivities" + e);
                }
            } catch (ClassNotFoundException e) {
                TaoLog.Logi("", "unable to locate class ActivityThread" + e);

            } catch (NoSuchFieldException e) {
                TaoLog.Logi("", "unable to locate field ActivityThread.sThreadLocal" + e);

            } catch (IllegalAccessException e) {
                TaoLog.Logi("", "unable to access field ActivityThread.sThreadLocal" + e);
            }
        }

        private void getActivitiesGte18() {
            Class<?> activityThreadClz;
            try {
                activityThreadClz = Class.forName("android.app.ActivityThread");
                Field aThreadLocal = activityThreadClz.getDeclaredField("sCurrentActivityThread");
                aThreadLocal.setAccessible(true);
                // sCurrentActivityThread is static, so get(null) reads it without an instance.
                Object aThread = aThreadLocal.get(null);
                if (aThread == null) {
                    return;
                }
                try {
                    Field actvField = activityThreadClz.getDeclaredField("mActivities");
                    actvField.setAccessible(true);
                    mActivityThreadActivities = actvField.get(aThread);
                } catch (IllegalAccessException e) {
                    TaoLog.Logi("", "unable to access field ActivityThread.mActivities" + e);
                } catch (NoSuchFieldException e) {
                    TaoLog.Logi("", "unable to locate field ActivityThread.mActivities" + e);
                }
            } catch (ClassNotFoundException e) {
                TaoLog.Logi("", "unable to locate class ActivityThread" + e);
            } catch (NoSuchFieldException e) {
                TaoLog.Logi("", "unable to locate field ActivityThread.sCurrentActivityThread" + e);
            } catch (IllegalAccessException e) {
                TaoLog.Logi("", "unable to access field ActivityThread.sCurrentActivityThread" + e);
            }
        }

        @SuppressWarnings("unchecked")
        public Counters compensateCounters() {
            getActivities();
            if (mActivityThreadActivities == null) {
                TaoLog.Logi("", "failed to obtain ActivityThread.mActivities, unable to compensate counters");
                return null;
            }
            int createCount;
            int startCount;

            // createCount is the map's size and startCount counts the records whose stopped field
            // is false. Example: three records, one of them stopped, give Counters(3, 2).
            Map<Object, Object> activities = ((Map<Object, Object>) mActivityThreadActivities);
            createCount = activities.size();
            startCount = 0;
            for (Object aClientRecord : activities.values()) {

                try {
                    if (!checkStopped(aClientRecord)) {
                        ++startCount;
                    }
                } catch (Throwable e) {
                    TaoLog.Logi("", "failed to check 'stopped' of given ActivityClientRecord" + e);
                    return null;
                }
            }
            return new Counters(createCount, startCount);
        }

        /**
         * Reads the record's activity field only for the log line and its stopped field for the
         * result; both fields are looked up on the record's runtime class on each call.
         */
        private boolean checkStopped(final Object aClientRecord) throws NoSuchFieldException, IllegalAccessException {
            Field actvField = aClientRecord.getClass().getDeclaredField("activity");
            actvField.setAccessible(true);
            Object activity = actvField.get(aClientRecord);

            Field stopField = aClientRecord.getClass().getDeclaredField("stopped");
            stopField.setAccessible(true);
            boolean stopped = (Boolean) stopField.get(aClientRecord);
            TaoLog.Logi("", String.format("  [*] %s: stopped=%s", activity.getClass().getName(), stopped));

            return stopped;
        }
    }

    /**
     * Plain value pair that compensateCounters returns and setup copies into the atomic counters.
     */
    static class Counters {
        int createCount;
        int startCount;

        public Counters(int createCount, int startCount) {
            this.createCount = createCount;
            this.startCount = startCount;
        }
    }

}
