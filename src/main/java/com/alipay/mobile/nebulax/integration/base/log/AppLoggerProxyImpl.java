/*
 * Connects the app logger to local debug logging under a fixed business type and reports the
 * network QoS level, returning 101 when the feature switch is off and 100 when called on the main
 * thread.
 */
package com.alipay.mobile.nebulax.integration.base.log;

import com.alibaba.ariver.kernel.common.log.AppLoggerProxy;
import com.alibaba.ariver.kernel.common.log.BaseAppLog;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alipay.mobile.common.transport.monitor.networkqos.AlipayQosService;
import com.alipay.mobile.nebula.util.H5Utils;

public class AppLoggerProxyImpl implements AppLoggerProxy {

    @Override
    public String getBizType() {
        return "Nebula";
    }

    @Override
    public void log(BaseAppLog appLog) {
        // Only writes the log's string form to the debug log; a null log prints "null".
        RVLogger.d("NebulaAppLog", String.valueOf(appLog));
    }

    @Override
    public int getQosLevel() {
        // The switch is checked before the thread, so with the switch off a main-thread caller
        // gets 101, not 100.
        if (!H5Utils.enableGetQosLevel()) {
            RVLogger.d("AppLoggerProxyImpl", "getQosLevel switch off , return error 101");
            return 101;
        }

        if (H5Utils.isMain()) {
            RVLogger.d("AppLoggerProxyImpl", "getQosLevel in main thread , return error 100");
            return 100;
        }

        return AlipayQosService.getInstance().getQosLevel();
    }
}
