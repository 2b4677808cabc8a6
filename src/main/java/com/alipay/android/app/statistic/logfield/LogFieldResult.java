/*
 * Result field that records a status and message. When built, it appends an end code derived from
 * the status, giving three slots.
 */
package com.alipay.android.app.statistic.logfield;

import android.text.TextUtils;

import com.alipay.android.app.pay.ResultStatus;
import com.alipay.android.app.statistic.StatisticManager;
import com.alipay.android.app.statistic.value.LogFieldEndCode;
import com.alipay.android.app.util.LogUtils;
import com.pnf.dex2jar2;

public class LogFieldResult extends LogField {

	private String status;
	private String statusMessage;

	public LogFieldResult() {
		super("result");
	}

	@Override
	public String build() {
		dex2jar2.mark(dex2jar2.check() ? 1 : 0);
		String endCode = mapEndCode(status);
		return joinValues(this.status, this.statusMessage, endCode);
	}

	/**
	 * 状态码的映射
	 * 
	 * @param status
	 * @return
	 */
	private String mapEndCode(String status) {
		dex2jar2.mark(dex2jar2.check() ? 1 : 0);
		String endCode = "";
		// An empty status maps to "", which joinValues then renders as "-".
		if (TextUtils.isEmpty(status)) {
			return endCode;
		}

		int intStatus = 0;
		try {
			// A non-numeric status is logged and left as 0, then compared like any other value.
			intStatus = Integer.parseInt(status);
		} catch (Exception e) {
			LogUtils.printExceptionStackTrace(e);
		}

		// 支付成功 或支付结果正在确认中
		if (intStatus == ResultStatus.SUCCEEDED.getStatus()
				|| intStatus == ResultStatus.PAY_WAITTING.getStatus()) {
			// Success and pending confirmation both count as success.
			endCode = String.valueOf(LogFieldEndCode.SUCCESS);

			// 接口调用错误 或 返回值参数不合法
		} else if (intStatus == ResultStatus.FAILED.getStatus()
				|| intStatus == ResultStatus.PARAMS_ERROR.getStatus()) {
			endCode = String.valueOf(LogFieldEndCode.CALL_ERROR);

		} else {
			// Statuses outside the success and call-error pairs take the end code held by
			// StatisticManager if it is positive; otherwise they take the default error code.
			int result = StatisticManager.getEndCode();
			if (result > 0) {
				endCode = String.valueOf(result);
			} else {
				endCode = String.valueOf(LogFieldEndCode.DEFAULT_ERROR);
			}
		}
		return endCode;
	}

	/**
	 * @param status
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * @param statusMessage
	 */
	public void setStatusMessage(String statusMessage) {
		this.statusMessage = statusMessage;
	}
}
