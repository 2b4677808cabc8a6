// Stand-in for the mini-app container (Nebula-X integration): the engine's log goes to the trace logger.
package com.alipay.mobile.nebulax.integration.base.proxy;

import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alipay.mobile.common.logging.api.LoggerFactory;

public class RVLoggerProxy implements RVLogger.Proxy {
    @Override
    public void d(String tag, String msg) {
        LoggerFactory.getTraceLogger().debug(tag, msg);
    }

    @Override
    public void w(String tag, String msg, Throwable tr) {
        LoggerFactory.getTraceLogger().warn(tag, msg, tr);
    }

    @Override
    public void e(String tag, String msg, Throwable tr) {
        LoggerFactory.getTraceLogger().error(tag, msg, tr);
    }
}
