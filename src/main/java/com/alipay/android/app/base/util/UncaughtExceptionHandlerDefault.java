/*
 * Crash handler that logs the exception and restores the saved handler on the main thread. It then
 * records and submits crash statistics and ends the payment through MspAssistUtil.finishPay. Last,
 * it passes the crash on to the saved handler when there is one.
 */
package com.alipay.android.app.base.util;

import android.os.Looper;

import com.alipay.android.app.assist.MspAssistUtil;
import com.alipay.android.app.statistic.StatisticManager;
import com.alipay.android.app.util.LogUtils;
import com.pnf.dex2jar2;

public class UncaughtExceptionHandlerDefault implements Thread.UncaughtExceptionHandler {

	/**
	 * The field is static, so constructing another instance replaces the handler used by every
	 * instance.
	 */
	private static Thread.UncaughtExceptionHandler defaultHandler = null;

	public UncaughtExceptionHandlerDefault(Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler) {
		defaultHandler = defaultUncaughtExceptionHandler;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);

		
		LogUtils.printExceptionStackTrace(ex);
		
		// The saved handler is put back before reporting, so a later crash on the main thread goes
		// to it rather than here.
		Looper.getMainLooper().getThread().setUncaughtExceptionHandler(defaultHandler);

		
		try {
			StatisticManager.recordException("cs", ex.getClass().getName(), ex);
			StatisticManager.submit();
		} catch (Throwable e) {
			LogUtils.printExceptionStackTrace(e); // 保证不出异常
		} finally {
			MspAssistUtil.finishPay();
		}
		
		if (defaultHandler != null) {

			defaultHandler.uncaughtException(thread, ex);
		}
	}
}
