/*
 * Runnable that pauses up to 300 ms on StatisticManager.submitObject, then moves the manager's
 * pending current event and special event into its log fields and clears both. It then queues the
 * manager's cacheRecord on the static uploadLogs queue, which UploadThread consumes.
 */
package com.alipay.android.msp.framework.statistics;

class DelayedUploadTask implements Runnable {

    final StatisticManager statisticManager;

    DelayedUploadTask(StatisticManager statisticManager) {
        this.statisticManager = statisticManager;
    }

    @Override
    public void run() {

		try {

			synchronized (StatisticManager.submitObject) {

				// wait returns early if another thread notifies submitObject; otherwise it returns
				// after 300 ms.
				StatisticManager.submitObject.wait(300);

			}

			// 在开始延迟上传时,
			// 【如果能取到事件的话】,
			// 将该事件也作为日志的一项添加进指定的日志记录
			// 如无必要勿动
			if (statisticManager.mCurrentEvent != null) {

				statisticManager.addLogField(statisticManager.mCurrentEvent);

				statisticManager.mCurrentEvent = null;

			}

			if (statisticManager.mCurrentsSpecialEvent != null) {

				statisticManager.addLogField(statisticManager.mCurrentsSpecialEvent);

				statisticManager.mCurrentsSpecialEvent = null;

			}

			StatisticManager.uploadLogs.add(statisticManager.cacheRecord);

		}catch (Exception e){
			e.printStackTrace();
		}

	}

}
