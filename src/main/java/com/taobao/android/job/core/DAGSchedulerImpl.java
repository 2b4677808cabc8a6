/*
 * Builds stages that all share the one task scheduler taken from the holder at construction.
 * Running a stage logs its name and then delegates to the stage's own run method. Each createStage
 * overload fills the builder with defaults for what it omits: a no-op factory and a null deferral
 * policy.
 */
package com.taobao.android.job.core;

import android.util.Pair;

import com.taobao.android.job.core.task.NoopTaskFactory;
import com.taobao.android.job.core.task.TaskFactory;
import com.taobao.android.job.core.task.TaskProvider;

import unnamed.LogUtil3;
import unnamed.HandlerList;
import unnamed.ExecutionSummary;
import unnamed.LoadState2;

public class DAGSchedulerImpl<T, R> implements DAGScheduler<T, R> {

	private final TaskScheduler<T, R> scheduler;

	DAGSchedulerImpl(SchedulerHolder<T, R> holder) {
		this.scheduler = holder.getScheduler();
	}

	@Override
	public Stage2<T, R> createStage(String name, TaskProvider<T, R> provider) {
		// Without a caller factory, a no-op factory fills the slot, so this overload never hands
		// the stage a null factory.
		TaskFactory<T, R> noopTaskFactory = new NoopTaskFactory<T, R>();
		Stage2.StageBuilder<T, R> stageBuilder = new Stage2.StageBuilder<T, R>(name, scheduler, provider);
		Stage2<T, R> stage = stageBuilder.setFactory(noopTaskFactory).setDeffer(null).build();
		return stage;
	}

	@Override
	public Stage2<T, R> createStage(String name, TaskProvider<T, R> provider, TaskFactory<T, R> factory) {
		Stage2.StageBuilder<T, R> stageBuilder = new Stage2.StageBuilder<T, R>(name, scheduler, provider);
		// A null factory passed here reaches the stage as is; only the two-argument overload
		// substitutes the no-op one.
		Stage2<T, R> stage = stageBuilder.setFactory(factory).setDeffer(null).build();
		return stage;
	}

	@Override
	public Stage2<T, R> createStage(String name, TaskProvider<T, R> provider, TaskFactory<T, R> factory,
			TaskDeffer<T, R> deffer) {
		Stage2.StageBuilder<T, R> stageBuilder = new Stage2.StageBuilder<T, R>(name, scheduler, provider);
		Stage2<T, R> stage = stageBuilder.setFactory(factory).setDeffer(deffer).build();
		return stage;
	}

	@Override
	public Pair<HandlerList<T, R>, ExecutionSummary> schedule(LoadState2 loader, Stage2<T, R> stage) {
		LogUtil3.verbose("b", "schedule stage '%s' with policy", stage.getName());
		return stage.run(loader);
	}
}
