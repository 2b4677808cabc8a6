/*
 * Runnable that captures an app id, a parameter string and a start Bundle when built, and on run
 * passes all three unchanged to openUrl on the application manager obtained for the stored
 * context.
 */
package unnamed;

import android.os.Bundle;

import com.alipay.mobile.core.impl.MicroApplicationContextImpl;

import pnf.this_.object.does.not.Exist;

public class AppLifecycleTask implements Runnable {
    final MicroApplicationContextImpl context;
    private final String appId;
    private final String param;
    private final Bundle extras;

    public AppLifecycleTask(MicroApplicationContextImpl c, String appId, String param, Bundle appStartParams) {
        context = c;
        this.appId = appId;
        this.param = param;
        extras = appStartParams;
    }

    @Override
    public void run() {
        Exist.consume(Exist.check() ? 1 : 0);
        // The lookup happens at run time, not in the constructor, so it uses whatever manager the
        // context holds when the task executes.
        MicroApplicationContextImpl.getApplicationManager(context).openUrl(appId, param, extras);
    }
}
