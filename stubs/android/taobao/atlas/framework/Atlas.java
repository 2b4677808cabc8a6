// Stand-in for the dynamic bundle framework (no package registry serves it): the app is one piece here, so no bundle is ever installed or found; listeners are kept and never called.
package android.taobao.atlas.framework;

import android.taobao.atlas.runtime.BundleLifecycleHandler;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Atlas {
    private static final Atlas INSTANCE = new Atlas();

    private final List<BundleLifecycleHandler> listeners = new CopyOnWriteArrayList<>();

    public static Atlas getInstance() {
        return INSTANCE;
    }

    public void addBundleListener(BundleLifecycleHandler listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /** No bundle is installed: always null. */
    public BundleImpl getBundle(String bundleName) {
        return null;
    }
}
