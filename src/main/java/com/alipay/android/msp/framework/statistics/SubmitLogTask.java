/*
 * Runnable that builds one standard log record from the given fields plus trade details, then
 * sends it. It sets the record's common fields and adds a trade field carrying bizType. When a
 * StatisticManager is registered under sCurrentBizId, the trade field also gets that manager's
 * trade numbers, user id and partner id. The caller's fields are appended in order. The formatted
 * text goes to the static uploadTask and is written encrypted to the record's log path only if
 * that request returns false.
 */
package com.alipay.android.msp.framework.statistics;

import android.text.TextUtils;

import com.alipay.android.msp.framework.helper.GlobalHelper;
import com.alipay.android.msp.framework.statistics.logfield.LogField;
import com.alipay.android.msp.framework.statistics.logfield.LogFieldTrade;
import com.alipay.android.msp.framework.statistics.logfield.LogFieldVid;
import com.alipay.android.msp.framework.statistics.record.StandardLogRecord;
import com.alipay.android.msp.framework.storage.FileUtils;
import com.alipay.android.msp.utils.LogUtil;

final class SubmitLogTask implements Runnable {

	final LogField[] fields;

	/**
	 * 业务类型
	 */
	final String bizType;

	SubmitLogTask(String bizType, LogField[] logFields) {
        this.bizType = bizType;
        this.fields = logFields;
    }

    @Override
	public void run() {

		try {

			// Without an application context the whole submission is skipped silently.
			if(GlobalHelper.getInstance().getContext() != null){

			StatisticManager.initLogFile();

			StandardLogRecord record = new StandardLogRecord();
			record.initializeCommonField();
			LogFieldTrade fieldTrade = new LogFieldTrade();
			fieldTrade.setBizType(bizType);
			StatisticManager mgr = (StatisticManager) StatisticManager.sMultiInstance.get(StatisticManager.sCurrentBizId);
			if(mgr != null && mgr.fieldTrade != null){
				fieldTrade.setTradeNo(mgr.fieldTrade.getTradeNo());
				fieldTrade.setOutTradeNo(mgr.fieldTrade.getOutTradeNo());
				fieldTrade.setOutTradeType(mgr.fieldTrade.getOutTradeType());
				fieldTrade.setUserId(mgr.fieldTrade.getUserId());
				fieldTrade.setPartnerId(mgr.fieldTrade.getPartnerId());
			}
			record.putField(fieldTrade);

			for (LogField field : fields) {

				record.putField(field);

			}

			String logs = record.format();

			if (!TextUtils.isEmpty(logs)) {
				//先尝试上传，失败则写入本地文件
				if(!StatisticManager.uploadTask.request(logs)) {
					FileUtils.encryptWrite(record.getLogPath(), logs);
				}
			}

			LogUtil.printLog("mspUploadLog",logs, 1);

			// The vid is reset after every completed attempt, even when the formatted logs were
			// empty.
			LogFieldVid.resetLogVid();
			LogUtil.record(4, "phonecashiermsp#log", "StatisticManager.submit(LogField...)", "logs > " + logs);
			}
		} catch (Exception e) {

			// Only the exception message is recorded, and the submission is not retried.
			LogUtil.record(8,"phonecashiermsp#log","StatisticManager.submit(LogField...)",e.getMessage());
		}

	}

}
