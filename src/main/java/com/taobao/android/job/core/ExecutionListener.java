/*
 * Callback for task outcomes: onSuccess gets the task and its result, and onError also gets the
 * thrown cause.
 */
package com.taobao.android.job.core;

import unnamed.ExecutionResult;
import unnamed.LauncherTaskBase;

public interface ExecutionListener<T, R> {

	void onSuccess(LauncherTaskBase<T, R> task, ExecutionResult<T, R> data);

	void onError(LauncherTaskBase<T, R> task, ExecutionResult<T, R> data, Throwable e);
}
