package com.alipay.mobile.framework.service.common;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The framework's thread pools, one per kind of work, found under this class's name.
 */
public abstract class TaskScheduleService {

    public enum ScheduleType {
        URGENT, NORMAL, IO, RPC
    }

    public abstract ThreadPoolExecutor acquireExecutor(ScheduleType type);

    public abstract ScheduledThreadPoolExecutor acquireScheduledExecutor();

    public abstract OrderedExecutor acquireOrderedExecutor();

    public void execute(ScheduleType type, Runnable runnable) {
        acquireExecutor(type).execute(runnable);
    }

    public ScheduledFuture<?> schedule(Runnable runnable, String name, long delay, TimeUnit unit) {
        return acquireScheduledExecutor().schedule(runnable, delay, unit);
    }
}
