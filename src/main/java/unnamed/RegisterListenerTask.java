/*
 * Binds ConfigCenter2 to its service through the app context. Then it wraps the callback in an
 * OrangeConfigListenerStub and registers it for the given namespaces through registerListener. If
 * no service exists after binding, nothing is registered, and any Throwable is caught and printed.
 */
package unnamed;

import com.taobao.orange.aidl.OrangeConfigListenerStub;
import com.taobao.orange.util.OLog;

import pnf.this_.object.does.not.Exist;

class RegisterListenerTask implements Runnable {

    final ConfigCenter2 orangeConfig;
    final ConfigUpdateCallback listener;
    final String[] namespaces;

    RegisterListenerTask(ConfigCenter2 orangeConfig, ConfigUpdateCallback listener, String[] namespaces) {
        this.orangeConfig = orangeConfig;
        this.listener = listener;
        this.namespaces = namespaces;
    }

    @Override
    public void run() {
        Exist.mark(Exist.check() ? 1 : 0);
        try {
            // bindService runs on each task, so registration depends on this bind having produced
            // a service.
            orangeConfig.bindService(ConfigCenter2.getAppContext());
            // A null service means this listener is dropped for good; the task does not retry or
            // queue it.
            if (orangeConfig.getService() == null) {
                OLog.d("OrangeConfig", "registerListener mService null");
            } else {
                OrangeConfigListenerStub stub = new OrangeConfigListenerStub(listener);
                orangeConfig.getService().registerListener(namespaces, stub);
            }
        } catch (Throwable e) {
            OLog.b("OrangeConfig", "registerListener", e);
            e.printStackTrace();
        }
    }
}
