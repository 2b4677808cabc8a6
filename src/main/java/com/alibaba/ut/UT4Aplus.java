/*
 * Registers lifecycle listeners with the shared ActivityLifecycleCB, only on the first call: the
 * application's lifecycle callbacks, one ContainerLifeCBNotify placed on both the activity and
 * container listener lists, a PageDestroyHandler on the destroy list, and the AutoAddJsInterface
 * singleton on the activity list.
 */
package com.alibaba.ut;

import android.app.Application;

import com.alibaba.ut.biz.ContainerLifeCBNotify;
import com.alibaba.ut.comm.ActivityLifecycleCB;
import com.alibaba.ut.comm.AutoAddJsInterface;
import com.alibaba.ut.page.PageDestroyHandler;

import java.util.Objects;

public class UT4Aplus {
    private static volatile boolean initialized = false;

    public static void init(final Application application) {
        // The lock makes the check-and-set atomic, so concurrent init calls cannot both register;
        // every later call does nothing.
        synchronized (UT4Aplus.class) {
            if (!initialized) {
                initialized = true;
                ActivityLifecycleCB.instance.register(application);
                ContainerLifeCBNotify eventInit = new ContainerLifeCBNotify();
                ActivityLifecycleCB actLifeCB = ActivityLifecycleCB.instance;
                if (!actLifeCB.activityListeners.contains(eventInit)) {
                    actLifeCB.activityListeners.add(eventInit);
                }
                ActivityLifecycleCB actLifeCB2 = ActivityLifecycleCB.instance;
                if (!actLifeCB2.containerListeners.contains(eventInit)) {
                    actLifeCB2.containerListeners.add(eventInit);
                }

                PageDestroyHandler pageDestroy = new PageDestroyHandler();
                ActivityLifecycleCB actLifeCB3 = ActivityLifecycleCB.instance;
                if (!actLifeCB3.destroyListeners.contains(pageDestroy)) {
                    actLifeCB3.destroyListeners.add(pageDestroy);
                }

                AutoAddJsInterface autoAddJSI = AutoAddJsInterface.instance;
                // If the singleton is null this throws after initialized is already true and
                // earlier listeners are added, so no later init call retries.
                Objects.requireNonNull(autoAddJSI);
                ActivityLifecycleCB actLifeCB4 = ActivityLifecycleCB.instance;
                if (!actLifeCB4.activityListeners.contains(autoAddJSI)) {
                    actLifeCB4.activityListeners.add(autoAddJSI);
                }
            }
        }
    }
}
