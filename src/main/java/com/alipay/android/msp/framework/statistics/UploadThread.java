/*
 * Runnable that loops forever over records queued on StatisticManager.uploadLogs. For each record
 * it refreshes the common fields and destroys the StatisticManager instance for sCurrentBizId. It
 * then writes the formatted text, encrypted, to the record's log path after cleaning expired
 * files.
 */
package com.alipay.android.msp.framework.statistics;

import com.alipay.android.msp.framework.statistics.record.StandardLogRecord;
import com.alipay.android.msp.framework.storage.FileUtils;
import com.alipay.android.msp.utils.LogUtil;

final class UploadThread implements Runnable {

	@Override
	public void run() {

		while (true) {

			try {

				StandardLogRecord record = (StandardLogRecord) StatisticManager.uploadLogs.take();

				record.initializeCommonField();

				StatisticManager.destroyInstance(StatisticManager.sCurrentBizId);

				String logs = record.format();

				StatisticManager.cleanExpiresFile(); // just clean files here
				LogUtil.printLog("mspUploadLog", logs, 1);
				LogUtil.record(4, "phonecashiermsp#log", "StatisticManager.static.UploadThread.run", logs);
				FileUtils.encryptWrite(record.getLogPath(), logs);

				// The record is tagged as updated before uploadLocalRecord runs.
				record.updateLogUpdateTag(true);
				StatisticManager.uploadLocalRecord();
			} catch (Throwable e) {

				// Throwable is caught inside the loop, so one failing record does not stop the
				// thread.
				LogUtil.printExceptionStackTrace(e);
			}

		}

	}

}
