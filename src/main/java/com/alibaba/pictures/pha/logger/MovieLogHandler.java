/*
 * Adapts the PHA logging interface to the RVLLog logger, passing each tag and message through with
 * the RVLLevel that matches the method's severity.
 */
package com.alibaba.pictures.pha.logger;

import com.taobao.android.riverlogger.RVLLevel;
import com.taobao.android.riverlogger.RVLLog;
import com.taobao.pha.core.ILogHandler;

public class MovieLogHandler implements ILogHandler {

    @Override
    public void logd(String tag, String msg) {
        // Every level goes through RVLLog.d, and only the RVLLevel argument carries the severity.
        RVLLog.d(RVLLevel.Debug, tag, msg);
    }

    @Override
    public void loge(String tag, String msg) {
        RVLLog.d(RVLLevel.Error, tag, msg);
    }

    @Override
    public void logi(String tag, String msg) {
        RVLLog.d(RVLLevel.Info, tag, msg);
    }

    @Override
    public void logw(String tag, String msg) {
        RVLLog.d(RVLLevel.Warn, tag, msg);
    }
}
