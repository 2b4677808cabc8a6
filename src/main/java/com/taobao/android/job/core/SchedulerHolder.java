/*
 * Wraps the given executor, which may be null, in one task scheduler created at construction;
 * getScheduler returns that same instance every time.
 */
package com.taobao.android.job.core;

import androidx.annotation.Nullable;

import java.util.concurrent.ExecutorService;

/**
 * Holds the scheduler used to submit tasks.
 *
 */
public class SchedulerHolder<T, R> {

	private final TaskScheduler<T, R> scheduler;

	public SchedulerHolder(@Nullable ExecutorService executor) {
		this.scheduler = new TaskSchedulerImpl<T, R>(executor);
	}

	TaskScheduler<T, R> getScheduler() {
		return scheduler;
	}
}
