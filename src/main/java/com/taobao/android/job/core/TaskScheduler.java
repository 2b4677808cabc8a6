/*
 * Runs submitted tasks and yields their results, either directly from submit or through
 * processResult, which may throw a TaskExecutionException. It also keeps execution listeners that
 * are added and removed by reference.
 */
package com.taobao.android.job.core;

import com.taobao.android.job.core.task.TaskExecutionException;

import unnamed.ExecutionResult;
import unnamed.LauncherTaskBase;

public interface TaskScheduler<T, R> {

	/**
	 * Submits task to be executed.
	 */
	ExecutionResult<T, R> submit(LauncherTaskBase<T, R> task);

	/**
	 * Returns the processed result.
	 */
	ExecutionResult<T, R> processResult() throws TaskExecutionException;

	boolean addExecutionListener(ExecutionListener<T, R> listener);

	boolean removeExecutionListener(ExecutionListener<T, R> listener);
}
