/*
 * Implements the Logger interface by passing each call's tag and message to the trace logger from
 * LoggerFactory, at the level matching the method name.
 */
package com.alipay.mobile.artvccore.biz.log;

import com.alipay.mobile.artvccore.api.wrapper.log.Logger;
import com.alipay.mobile.common.logging.api.LoggerFactory;

public class AlipayLog implements Logger {

    @Override
    public int d(String tag, String msg) {
        LoggerFactory.getTraceLogger().debug(tag, msg);
        // Every method here returns a fixed 0, so callers cannot learn from the result whether or
        // how much was written.
        return 0;
    }

    @Override
    public int e(String tag, String msg) {
        LoggerFactory.getTraceLogger().error(tag, msg);
        return 0;
    }

    @Override
    public int e(String tag, String msg, Throwable tr) {
        // The Throwable is passed through rather than flattened into the message.
        LoggerFactory.getTraceLogger().error(tag, msg, tr);
        return 0;
    }

    @Override
    public int i(String tag, String msg) {
        LoggerFactory.getTraceLogger().info(tag, msg);
        return 0;
    }

    @Override
    public int v(String tag, String msg) {
        LoggerFactory.getTraceLogger().verbose(tag, msg);
        return 0;
    }

    @Override
    public int w(String tag, String msg) {
        LoggerFactory.getTraceLogger().warn(tag, msg);
        return 0;
    }
}
