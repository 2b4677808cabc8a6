/*
 * Binds ConfigCenter2 to its service and registers a CachedConfigUpdateCallback for the given
 * namespaces through registerListenerV1. That callback also receives the cache flag, and it is
 * wrapped in an OrangeConfigListenerStubV1. Without a service after binding nothing is registered,
 * and any Throwable is caught and printed.
 */
package unnamed;

import com.taobao.orange.aidl.OrangeConfigListenerStubV1;
import com.taobao.orange.util.OLog;

import pnf.this_.object.does.not.Exist;

class RegisterListenerV1Task implements Runnable {

    final ConfigCenter2 orangeConfig;
    final CachedConfigUpdateCallback listener;
    final String[] namespaces;

    RegisterListenerV1Task(ConfigCenter2 orangeConfig, CachedConfigUpdateCallback listener, String[] namespaces) {
        this.orangeConfig = orangeConfig;
        this.listener = listener;
        this.namespaces = namespaces;
    }

    @Override
    public void run() {
        Exist.mark(Exist.check() ? 1 : 0);
        try {
            orangeConfig.bindService(ConfigCenter2.getAppContext());
            // The listener is dropped rather than queued when binding produced no service.
            if (orangeConfig.getService() == null) {
                OLog.d("OrangeConfig", "registerListener mService null");
            } else {
                OrangeConfigListenerStubV1 stub = new OrangeConfigListenerStubV1(listener);
                orangeConfig.getService().registerListenerV1(namespaces, stub);
            }
        } catch (Throwable e) {
            OLog.b("OrangeConfig", "registerListener", e);
            e.printStackTrace();
        }
    }
}
