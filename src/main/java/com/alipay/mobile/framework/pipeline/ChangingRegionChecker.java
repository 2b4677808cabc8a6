/*
 * Holds a set of Runnable tasks, a CountDownLatch and an executor name for callers to set and read
 * back; no method here runs the tasks or counts the latch down.
 */
package com.alipay.mobile.framework.pipeline;

import com.alipay.mobile.framework.MpaasClassInfo;

import java.util.Set;
import java.util.concurrent.CountDownLatch;

@MpaasClassInfo(ExportJarName="unknown", Level="framework", Product=":android-phone-mobilesdk-framework")
public class ChangingRegionChecker {  // 变化区域检测
	private Set<Runnable> taskList;
	private CountDownLatch latch;
	private String executorName;

	/**
	 * @return the taskList
	 */
	public Set<Runnable> getRunnableSet() {
		// Returns the same set passed to setTaskList, or null if none was set.
		return taskList;
	}

	/**
	 * @param list
	 *            the taskList to set
	 */
	public void setTaskList(Set<Runnable> list) {
		this.taskList = list;
	}

	public String getExecutorName() {
		return executorName;
	}

	public void setExecutorName(String executorName) {
		this.executorName = executorName;
	}

	public CountDownLatch getLatch() {
		return latch;
	}

	public void setLatch(CountDownLatch latch) {
		this.latch = latch;
	}

}
