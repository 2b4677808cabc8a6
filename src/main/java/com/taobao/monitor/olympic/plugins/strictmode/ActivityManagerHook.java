/*
 * Replaces the process-wide IActivityManager instance with a java.lang.reflect.Proxy whose calls
 * go to an ActivityManagerInvocationHandler holding the real instance. It finds the framework's
 * singleton holder by reflection, forces its lazy creation, then swaps its mInstance field. A
 * static flag makes hook do this work at most once.
 */
package com.taobao.monitor.olympic.plugins.strictmode;

import android.app.ActivityManager;
import android.os.Build;

import com.taobao.monitor.olympic.logger.Logger;
import com.taobao.monitor.olympic.utils.ObjectInvoker;

import java.lang.reflect.Proxy;

public class ActivityManagerHook {

    private static boolean hooked;

    public void hook() {
        if (hooked)
            return;

        // Set before the attempt, so a failed hook is not retried on later calls.
        hooked = true;

        try {
            ObjectInvoker singleton;
            // Android O and later keep the holder in ActivityManager.IActivityManagerSingleton;
            // earlier releases keep it in ActivityManagerNative.gDefault.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                singleton = ObjectInvoker.wrap(ObjectInvoker.wrap(
                                ActivityManager.class)
                        .field("IActivityManagerSingleton").get());
            } else {
                singleton = ObjectInvoker.wrap(ObjectInvoker.wrap(
                                Class.forName("android.app.ActivityManagerNative"))
                        .field("gDefault").get());
            }
            try {
                // Calling get creates mInstance if the singleton has not built it yet, so the
                // field read below is not null merely because of lazy creation.
                singleton.invoke("get");
            } catch (Exception e) {
                Logger.rethrowIfDebug(e);
            }
            Object IActivityManager = singleton.field("mInstance").get();
            if (IActivityManager == null) {
                Logger.logAlways("ActivityManagerHook",
                        "Hook IActivityManager failed", "mInstance == null");
                return;
            }
            Class<?> ActivityManagerProxyClz = Class
                    .forName("android.app.IActivityManager");
            Object activityManagerProxy = Proxy.newProxyInstance(
                    ActivityManagerHook.class.getClassLoader(),
                    new Class<?>[] { ActivityManagerProxyClz }, new ActivityManagerInvocationHandler(
                            IActivityManager));
            singleton.setField("mInstance", activityManagerProxy);
            Logger.logIfDebug("ActivityManagerHook",
                    "Hook IActivityManager success");
        } catch (Exception e) {
            Logger.logIfDebug("ActivityManagerHook",
                    "Hook IActivityManager failed");
            Logger.rethrowIfDebug(e);
        }
    }
}
