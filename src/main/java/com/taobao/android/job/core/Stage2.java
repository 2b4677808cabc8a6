package com.taobao.android.job.core;

import android.util.Pair;

import com.taobao.android.job.core.task.TaskFactory;
import com.taobao.android.job.core.task.TaskProvider;

import java.util.Map;

import unnamed.HandlerList;
import unnamed.ExecutionSummary;
import unnamed.LoadState2;

/**
 * A stage consists of a name, a scheduler, a task provider and a factory to create and run DAG of tasks.
 *
 */
public abstract class Stage2<T, R> {

	/**
	 * @return name of stage
	 */
	public abstract String getName();

	/**
	 * Builder to build stage.
	 *
	 */
	static class StageBuilder<T, R> {
		private final String name;
		private final TaskScheduler<T, R> scheduler;
		private final TaskProvider<T, R> provider;
		/**
		 * Deffer and factory stay null unless their setters are called before build.
		 */
		private TaskDeffer<T, R> deffer;
		private TaskFactory<T, R> factory;

		StageBuilder(String name, TaskScheduler<T, R> scheduler, TaskProvider<T, R> provider) {
			this.name = name;
			this.scheduler = scheduler;
			this.provider = provider;
		}

		/**
		 * The builder keeps its fields, so repeated builds share the same provider, factory and
		 * deffer.
		 */
		Stage2<T, R> build() {
			return new StageImpl<T, R>(name, scheduler, deffer, provider, factory);
		}

		StageBuilder<T, R> setDeffer(TaskDeffer<T, R> deffer) {
			this.deffer = deffer;
			return this;
		}

		StageBuilder<T, R> setFactory(TaskFactory<T, R> factory) {
			this.factory = factory;
			return this;
		}
	}

	/**
	 * Package-private, so callers outside this package run stages through DAGScheduler.schedule.
	 */
	abstract Pair<HandlerList<T, R>, ExecutionSummary> run(LoadState2 state);

	public abstract Map<T, ExecutionSummary> dump(StringBuilder output);
}
