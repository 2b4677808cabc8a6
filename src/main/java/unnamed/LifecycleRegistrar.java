/*
 * Registers the app's activity lifecycle, app status and page destroy listeners, plus the shared
 * LifecycleMonitor, with ActivityLifecycleCB. Only the first init call does this work, guarded by
 * a class lock and a volatile flag.
 */
package unnamed;

import android.app.Application;

import com.alibaba.ut.comm.ActivityLifecycleCB;
import com.alibaba.ut.comm.LifecycleMonitor;

import java.util.Objects;

public class LifecycleRegistrar {

    private static volatile boolean initialized = false;

    public static void init(Application application) {
        synchronized (LifecycleRegistrar.class) {
            if (!initialized) {
                // The flag is set before any registration, so if a later step throws, further init
                // calls will not retry.
                initialized = true;

                ActivityLifecycleCB.INSTANCE.register(application);

                ActivityLifecycleListener listener = new ActivityLifecycleListener();
                // contains compares by equals, so these checks skip any entry equal to one already
                // registered. The same listener object goes into both the lifecycle list and the
                // app status list.
                if (!ActivityLifecycleCB.INSTANCE.lifecycleCallbacks.contains(listener)) {
                    ActivityLifecycleCB.INSTANCE.lifecycleCallbacks.add(listener);
                }
                if (!ActivityLifecycleCB.INSTANCE.appStatusCallbacks.contains(listener)) {
                    ActivityLifecycleCB.INSTANCE.appStatusCallbacks.add(listener);
                }

                PageDestroyCallback pageDestroyCallback = new PageDestroyCallback();
                if (!ActivityLifecycleCB.INSTANCE.pageDestroyCallbacks.contains(pageDestroyCallback)) {
                    ActivityLifecycleCB.INSTANCE.pageDestroyCallbacks.add(pageDestroyCallback);
                }

                LifecycleMonitor monitor = LifecycleMonitor.INSTANCE;
                Objects.requireNonNull(monitor);
                if (!ActivityLifecycleCB.INSTANCE.lifecycleCallbacks.contains(monitor)) {
                    ActivityLifecycleCB.INSTANCE.lifecycleCallbacks.add(monitor);
                }
            }
        }
    }

}
