package com.taobao.android.job.core;

import java.util.concurrent.Callable;

import unnamed.LogUtil3;
import unnamed.ExecutionResult;
import unnamed.LauncherTaskBase;

/**
 * A Task wrapper which is responsible for executing the task and exception handling.
 *
 */
class TaskCallable implements Callable {

	final LauncherTaskBase task;
	final TaskSchedulerImpl scheduler;

	TaskCallable(TaskSchedulerImpl scheduler, LauncherTaskBase task) {
		this.scheduler = scheduler;
		this.task = task;
	}

	@Override
	public Object call() throws Exception {
		ExecutionResult taskResult;
		Object result = null;
		// A throw from an onSuccess listener is logged and does not turn the task into a failure.
		try {
			long st = System.currentTimeMillis();
			result = task.execute();
			long en = System.currentTimeMillis();
			taskResult = ExecutionResult.success(task.getId(), result, st, en);
			taskResult.getExecutionInfo().runImmediately = task.shouldRunImmediately();

			for (Object listener : scheduler.executionListeners) {
				try {
					((ExecutionListener) listener).onSuccess(task, taskResult);
				} catch (Throwable listenerError) {
					LogUtil3.error("TaskSchedulerImpl", "Error Execution Task # %s", task.getId(), listenerError);
				}
			}
		} catch (Throwable throwable) {
			// result stays null if execute threw.
			taskResult = ExecutionResult.failure(task.getId(), result, throwable.getMessage());

			for (Object listener : scheduler.executionListeners) {
				((ExecutionListener) listener).onError(task, taskResult, throwable);
			}

			LogUtil3.error("TaskSchedulerImpl", "Error Execution Task # %s", task.getId(), throwable);
		}

		// Errors are not rethrown, so callers see a failure only through the returned result.
		return taskResult;
	}
}
