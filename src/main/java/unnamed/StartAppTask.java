/*
 * Runnable that holds an app id, parameter string and start Bundle and, when run, asks the
 * application manager obtained for the stored context to load that app.
 */
package unnamed;

import android.os.Bundle;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.core.impl.MicroApplicationContextImpl;
import com.alipay.mobile.framework.app.AppLoadException;

import pnf.this_.object.does.not.Exist;

public class StartAppTask implements Runnable {
    final MicroApplicationContextImpl context;
    private final String appId;
    private final String param;
    private final Bundle extras;

    public StartAppTask(MicroApplicationContextImpl microapplicationcontextimpl, String appId, String param, Bundle appStartParams) {
        context = microapplicationcontextimpl;
        this.appId = appId;
        this.param = param;
        extras = appStartParams;
    }

    @Override
    public void run() {
        Exist.consume(Exist.check() ? 1 : 0);
        try {
            MicroApplicationContextImpl.getApplicationManager(context).loadApp(appId, param,
                    extras);
        } catch (AppLoadException apploadexception) {
            LogCatLog.e("MicroApplicationContextImpl", apploadexception);
        }
    }
}
