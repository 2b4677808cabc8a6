/*
 * Lets a stage hand a task to a deferral policy through offer and later take one back through
 * poll. Each call is tagged with one of the two option values declared here.
 */
package com.taobao.android.job.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.LauncherTaskBase;

/**
 * Determines when a task can run.
 *
 */
public interface TaskDeffer<T, R> {
	int OPTION_DEFFER_NORMAL = 0;
	int OPTION_DEFFER_LAST = 1;

	boolean offer(LauncherTaskBase<T, R> task, @Option int option);

	LauncherTaskBase<T, R> poll(@Option int option);

	@Retention(RetentionPolicy.SOURCE)
	@interface Option {
	}
}
