/*
 * Installs a process-wide uncaught-exception handler that turns RPC failures into on-screen
 * messages and hands every other throwable to the handler that was the default before it. init2
 * has to run once with a context before exceptions arrive: it captures the previous default
 * handler and the micro application context, then registers this object. uncaughtException unwraps
 * an RpcException wrapped in a RuntimeException and sends it to handleRpcException, which picks a
 * toast or alert from the error code. Other throwables clear the saved temporary state before
 * being delegated.
 */
package com.alipay.mobile.core.exception;

import android.content.Context;
import android.widget.Toast;

import com.alipay.mobile.common.logagent.SystemExceptionHandler;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.pnf.dex2jar0;

public class FrameworkExceptionHandler implements Thread.UncaughtExceptionHandler {

	private static FrameworkExceptionHandler instance;
	
	private MicroApplicationContext microApplicationContext;
	
	private Context context;
	
	private int retryLimit = 5;
	
	private java.lang.Thread.UncaughtExceptionHandler defaultHandler;


	private FrameworkExceptionHandler() {
	}
	
	/**
	 * Creates the shared instance on the first call and returns that same object on every later
	 * call.
	 */
	public static FrameworkExceptionHandler getInstance() {
		if (instance == null) {
			instance = new FrameworkExceptionHandler();
		}
		return instance;
	}
	
	public void init2(Context context) {
		// A second call returns here, so defaultHandler is never set to this object, which would
		// make delegation call straight back into this handler.
		if (Thread.getDefaultUncaughtExceptionHandler() instanceof FrameworkExceptionHandler) {
			return;
		}
		this.context = context;
		microApplicationContext = AlipayApplication
				.getInstance().getMicroApplicationContext();
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
		SystemExceptionHandler.getInstance().init(context);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		dex2jar0.mark(dex2jar0.check() ? 1 : 0);
		LogCatLog.e("ExceptionHandler", "Thread:" + thread.getName(), ex);
		// Unwraps one level only: a RuntimeException caused by an RpcException is handled as that
		// RpcException, while deeper nesting is not searched.
		if (ex instanceof RuntimeException && ex.getCause() != null && ex.getCause() instanceof RpcException) {
			ex = ex.getCause();
		}
		
		if (ex instanceof RpcException) {
			handleRpcException(ex);
		
		} else if (defaultHandler != null) {
			// Wipes the "_share_tmp_" preferences, so the next startup does not restore state that
			// was saved before this failure.
			microApplicationContext.clearState();
			defaultHandler.uncaughtException(thread, ex);
		}
		
	}
	
	/**
	 * Maps the error code to feedback through the context's toast or alert, both of which throw
	 * IllegalAccessError unless the current activity implements ActivityResponsable.
	 */
	private void handleRpcException(Throwable ex) {
		dex2jar0.mark(dex2jar0.check() ? 1 : 0);
		int errorCode = ((RpcException) ex).getCode();
		switch (errorCode) {
			case 0:
			case 1:
			case 10:
				microApplicationContext.toast("网络异常", Toast.LENGTH_LONG);
				break;
			case 2:
			case 6:
			case 9:
				microApplicationContext.toast("网络无法连接", Toast.LENGTH_LONG);
				break;
			case 4:
			case 5:
			case 7:
				microApplicationContext.toast("网络连接超时", Toast.LENGTH_LONG);
				break;
			case 3:
				microApplicationContext.toast("网络无法连接，请检查您的系统时间",Toast.LENGTH_LONG);
				break;
			// Codes 8, 11 and 12 show nothing to the user.
			case 8:
			case 11:
			case 12:
				break;
			case 13:
				microApplicationContext.toast("网络请求被中断", Toast.LENGTH_LONG);
				break;
			case 1002:
			case 3001:
			case 4001:
			case 4002:
			case 4003:
				// The exception's own message is shown when it is non-empty; a null or empty
				// message falls back to a fixed text.
				if (((RpcException) ex).getMsg() != null && ((RpcException) ex).getMsg().length() > 0) {
					microApplicationContext.toast(((RpcException) ex).getMsg(), Toast.LENGTH_LONG);
				} else {
					microApplicationContext.toast("网络繁忙，请稍后再试", Toast.LENGTH_LONG);
				}
				break;
			default:
				// Example: 404 takes the first branch and toasts, 503 takes the second and alerts
				// with a fixed text, and 700 or a negative code alerts with the exception's
				// message; codes handled above, such as 1002, never reach here.
				if (errorCode >= 400 && errorCode < 500) {//客户端问题，告诉用户网络异常
					microApplicationContext.toast("网络无法连接", Toast.LENGTH_LONG);
				} else if (errorCode >= 100 && errorCode < 600) {
					microApplicationContext.alert(null, "网络连接超时", "确定", null, null, null);
				} else {
					microApplicationContext.alert(null, ((RpcException) ex).getMsg(), "确定", null, null, null);
				}
				break;
		}
	}
	
}
