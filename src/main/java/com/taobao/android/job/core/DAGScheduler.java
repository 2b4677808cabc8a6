/*
 * Declares how callers build stages from a task provider, optionally with a task factory and a
 * deferral policy. It also declares how a stage is run against a load state, which yields a
 * handler list paired with an execution summary.
 */
package com.taobao.android.job.core;

import android.util.Pair;

import com.taobao.android.job.core.task.TaskFactory;
import com.taobao.android.job.core.task.TaskProvider;

import unnamed.HandlerList;
import unnamed.ExecutionSummary;
import unnamed.LoadState2;

/**
 * Scheduler used to define and run Direct Acyclic Graph of tasks.
 *
 */
public interface DAGScheduler<T, R> {

	Pair<HandlerList<T, R>, ExecutionSummary> schedule(LoadState2 factory, Stage2<T, R> stage);

	Stage2<T, R> createStage(String name, TaskProvider<T, R> providers);

	Stage2<T, R> createStage(String name, TaskProvider<T, R> providers, TaskFactory<T, R> filter);

	Stage2<T, R> createStage(String name, TaskProvider<T, R> providers, TaskFactory<T, R> filter,
			TaskDeffer<T, R> deffer);
}
