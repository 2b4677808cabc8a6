package com.alipay.mobile.framework.service.common.impl;

import com.alipay.mobile.framework.service.common.OrderedExecutor;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Plain thread pools: one pool per schedule type, one scheduled pool, and an ordered executor on
 * the normal pool.
 */
public class TaskScheduleServiceImpl extends TaskScheduleService {
    private final Map<ScheduleType, ThreadPoolExecutor> executors = new EnumMap<>(ScheduleType.class);
    private ScheduledThreadPoolExecutor scheduledExecutor;
    private OrderedExecutor orderedExecutor;

    @Override
    public synchronized ThreadPoolExecutor acquireExecutor(ScheduleType type) {
        ThreadPoolExecutor executor = executors.get(type);
        if (executor == null) {
            int threads = type == ScheduleType.URGENT ? 2 : 4;
            executor = new ThreadPoolExecutor(threads, threads, 30L, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>());
            executor.allowCoreThreadTimeOut(true);
            executors.put(type, executor);
        }
        return executor;
    }

    @Override
    public synchronized ScheduledThreadPoolExecutor acquireScheduledExecutor() {
        if (scheduledExecutor == null) {
            scheduledExecutor = new ScheduledThreadPoolExecutor(1);
        }
        return scheduledExecutor;
    }

    @Override
    public synchronized OrderedExecutor acquireOrderedExecutor() {
        if (orderedExecutor == null) {
            orderedExecutor = new OrderedExecutor(acquireExecutor(ScheduleType.NORMAL));
        }
        return orderedExecutor;
    }
}
