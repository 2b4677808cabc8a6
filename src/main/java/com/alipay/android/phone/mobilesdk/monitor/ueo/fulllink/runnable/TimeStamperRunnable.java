/*
 * Base for queued state-machine steps: run() does nothing until the operator's config is ready,
 * then calls process with the timestamp captured at construction, so events keep their own time
 * rather than the time the task runs. Any Throwable from process is logged with the subclass name,
 * and runs longer than 3000 ms of uptime are logged as slow.
 */
package com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.runnable;

import android.os.SystemClock;

import com.alipay.android.phone.mobilesdk.monitor.ueo.UeoFullLinkOperator;
import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * 带时间戳的状态机处理任务, 执行耗时超过3秒时记录日志
 */
public abstract class TimeStamperRunnable implements Runnable {
    private long timeStamp;

    public TimeStamperRunnable(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public void run() {
        if (!UeoFullLinkOperator.getExistingInstance().isConfigReady()) {
            return;
        }
        // Uptime is used for the duration, so wall-clock changes during the run do not distort it.
        long uptimeMillis = SystemClock.uptimeMillis();
        try {
            process(timeStamp);
        } catch (Throwable e) {
            String name = getClass().getSimpleName();
            LoggerFactory.getTraceLogger().error("UeoFullLink", name, e);
        } finally {
            long spend = SystemClock.uptimeMillis() - uptimeMillis;
            if (spend > 3000L) {
                LoggerFactory.getTraceLogger().error("UeoFullLink", "doRun: spend " + spend);
            }
        }
    }

    /**
     * 具体的处理逻辑
     */
    public abstract void process(long timeStamp);
}
