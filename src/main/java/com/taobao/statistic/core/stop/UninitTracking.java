/*
 * Shuts tracking down between begin() and end() on the lifecycle guard. It stops the scheduled
 * tasks, commits uninit event 1010 with the tracer count, and commits the page-duration event
 * 1004. It then unregisters the connectivity receiver and, if enabled, flushes page stages that
 * were never committed.
 */
package com.taobao.statistic.core.stop;

import android.content.Context;

import com.taobao.statistic.StatisticConstants;
import com.taobao.statistic.core.Logger;
import com.taobao.statistic.core.TrackerCore;
import com.taobao.statistic.util.StringUtils2;

/**
 * 结束Tracking使用
 * 
 */
public class UninitTracking {
	private TrackerCore core = null;

	public UninitTracking(TrackerCore tracker) {
		core = tracker;
	}

	public boolean execute() {
		core.getLifecycleGuard().begin();

		core.getScheduler().stopTasks("Page_UsertrackUninit");

		// Event 1010 is committed only when the config is neither initialized nor paused.
		if(!core.getConfig().isInitialized() && !core.getConfig().isPaused()){
			core.getExecProxy().commitEvent("Page_UsertrackUninit", 1010, core.getPageTracker().getTracerCount()+"");
		}
		long timeInPages = core.getPageTracker().getPageDuration();
		String currentPage = core.getPageTracker().getCurrentPageName();
		// When no usable page name exists (empty or "-"), the duration is booked under
		// "Page_Usertrack".
		if (StringUtils2.isEmpty(currentPage) || currentPage.equals("-")) {
			core.getExecProxy().commitEvent("Page_Usertrack", 1004, timeInPages);
		} else {
			core.getExecProxy().commitEvent(currentPage, 1004, timeInPages);
		}
		unregisterConnectionReceiver(core.getContext());

		/* 提交未完成的页面事件 */
		if (core.getConfig().isUnfinishedEventsEnabled()) {
			// Bits 2, 4 and 8 mark the first, second and third stages as done, and each clear bit
			// is committed now. For example, nbits = 2 skips the first stage and commits the
			// second and third. nbits = 0 skips the whole block.
			int nbits = core.getPageTracker().getPageFlags();
			if (nbits != 0) {
				String s = core.getPageTracker().getPendingPageName();
				if (!StringUtils2.isEmpty(s)) {
					if ((nbits & 2) == 0) {
						core.getExecProxy().commitFirstStage(s, StatisticConstants.FLUSH_PAGE_ARG);
					}
					if ((nbits & 4) == 0) {
						core.getExecProxy().commitSecondStage(s, StatisticConstants.FLUSH_PAGE_ARG);
					}
					if ((nbits & 8) == 0) {
						core.getExecProxy().commitThirdStage(s, StatisticConstants.FLUSH_PAGE_ARG);
					}
				}
				// This logs even when the pending page name is empty and nothing was committed.
				Logger.i(2, "CommitUnCompletePageEvent", "Flush");
			}
		}
		core.getLifecycleGuard().end();
		return true;

	}

	private void unregisterConnectionReceiver(Context activity) {
		// Unregisters only when the flag is set and a receiver is stored. On an exception the
		// trace is printed and the flag stays true.
		if (core.getConfig().isReceiverRegistered()) {
			if (core.getConfig().getConnectionReceiver() != null) {
				try {
					activity.unregisterReceiver(core.getConfig().getConnectionReceiver());
					core.getConfig().setReceiverRegistered(false);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
