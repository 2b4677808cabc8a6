/*
 * Builds a scheduler bound to the task scheduler kept by the given holder.
 */
package com.taobao.android.job.core;

public class DAGSchedulerFactory {

	public static <T, R> DAGScheduler<T, R> create(SchedulerHolder<T, R> holder) {
		return new DAGSchedulerImpl<T, R>(holder);
	}
}
