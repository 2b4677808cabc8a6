/*
 * Turns exception, performance and footprint monitoring calls into one-line text records and hands
 * each record, wrapped in a LogEvent, to a log context. Each builder calls
 * H5DownloadPluginTrace.report first. It then starts a StringBuilder with a fixed tag, appends
 * fields in a fixed order through LoggingUtil and closes with "$$". Exception and performance
 * records read values from the LogContextImpl given to the constructor. Footprints read global
 * params and go to the context from LoggerFactory. The event category is chosen from the monitor
 * id or the action token.
 */
package com.alipay.mobile.common.logging.monitor;

import com.alipay.mobile.common.logging.LogContextImpl;
import com.alipay.mobile.common.logging.api.LogEvent;
import com.alipay.mobile.common.logging.api.LogEvent.Level;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.ExceptionID;
import com.alipay.mobile.common.logging.api.monitor.MonitorLogger;
import com.alipay.mobile.common.logging.api.monitor.Performance;
import com.alipay.mobile.common.logging.api.monitor.PerformanceID;
import com.alipay.mobile.common.logging.util.LoggingUtil;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.util.Map;

/**
 * The only state is the context, so each record is built fresh on every call.
 */
public class MonitorLoggerImpl implements MonitorLogger {
	
	/**LogContext**/
	private LogContextImpl logContext;

	/**
	 * The context supplies resolved params, the Android Context used for the network type, and the
	 * sink for exception and performance events, so it must be non-null before those methods run.
	 */
	public MonitorLoggerImpl(LogContextImpl logContext) {
		this.logContext = logContext;
	}

	@Override
	public void exception(ExceptionID id, Throwable e) {
		H5DownloadPluginTrace.report(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		// A null throwable is dropped without logging, although the trace report above has already
		// run.
		if(e == null){
			return;
		}
		// Records go to "crash" when the id is MONITORPOINT_EXCEPTION or the message equals this
		// exact literal, trailing colon included. Any other throwable, including one with a null
		// message, goes to "exception". Both use ERROR and the same message layout.
		if(id==ExceptionID.MONITORPOINT_EXCEPTION || "Native_Crash_In_Child_Thread:".equals(e.getMessage()))
		  logContext.appendLogEvent(new LogEvent("crash",null, LogEvent.Level.ERROR,buildExceptionMessage(id.getDes(), e)));
		else
		  logContext.appendLogEvent(new LogEvent("exception",null, LogEvent.Level.ERROR,buildExceptionMessage(id.getDes(), e)));
	}

	@Override
	public void performance(PerformanceID id, Performance performance){
		H5DownloadPluginTrace.report(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		String category = "performance";
		// Five ids get their own category, for example MONITORPOINT_WEBAPP yields "webapp". Every
		// other id keeps the default "performance".
		if (id == PerformanceID.MONITORPOINT_NETWORK) {
			category = "network";
		} else if (id == PerformanceID.MONITORPOINT_WEBAPP) {
			category = "webapp";
		} else if (id == PerformanceID.MONITORPOINT_SDKMONITOR) {
			category = "sdkmonitor";
		} else if (id == PerformanceID.MONITORPOINT_SYNCLINK) {
			category = "synclink";
		} else if (id == PerformanceID.MONITORPOINT_SYNCPROTO) {
			category = "syncproto";
		}

		String prefix = "D-MM";
		StringBuilder sb = new StringBuilder(prefix);
		// Fields follow the tag strictly in this order, so inserting or reordering one shifts
		// every later field in the emitted record.
		LoggingUtil.appendParam(sb, LoggingUtil.getNowTime());
		LoggingUtil.appendParam(sb, logContext.resolveParam("productID")); // 产品ID
		LoggingUtil.appendParam(sb, logContext.resolveParam("productVersion")); // 产品版本
		LoggingUtil.appendParam(sb, "2");
		LoggingUtil.appendParam(sb, logContext.resolveParam("clientID")); // 客户端标识
		LoggingUtil.appendParam(sb, logContext.resolveParam("uuID")); // 当前用户登录的uuID
		LoggingUtil.appendParam(sb, logContext.resolveParam("userID")); // 当前登录的用户名(帐号)
		LoggingUtil.appendParam(sb, logContext.resolveParam("actionID")); // ActionID
		LoggingUtil.appendParam(sb, logContext.resolveParam("actionToken")); // ActionToken
		LoggingUtil.appendParam(sb, logContext.resolveParam("actionDesc")); // Action Desc
		LoggingUtil.appendParam(sb, id.getDes()); // 监控点名称
		LoggingUtil.appendParam(sb, performance.getSubType());//二级分类
		LoggingUtil.appendParam(sb, performance.getParam1());//一级参数
		LoggingUtil.appendParam(sb, performance.getParam2());//二级参数
		LoggingUtil.appendParam(sb, performance.getParam3());//三级参数
		// The extension map is written by appendExtParam rather than appendParam. It sits between
		// the third param and the platform.
		LoggingUtil.appendExtParam(sb, performance.getExtPramas());//扩展参数
		LoggingUtil.appendParam(sb, "android");//platform
		LoggingUtil.appendParam(sb, android.os.Build.VERSION.RELEASE);//osversion
		LoggingUtil.appendParam(sb, LoggingUtil.getNetworkType(LoggingUtil.getActiveNetworkInfo(logContext.getContext())));//网络类型
		LoggingUtil.appendParam(sb, android.os.Build.MODEL);//model
		// The "$$" suffix ends the record, as in the other two builders.
		sb.append("$$");
		logContext.appendLogEvent(new LogEvent(category,null, Level.INFO,sb.toString()));
	}

	
	@Override
	public void footprint(String ActionID, String ActionToken, String who, String where, String how, Map<String, String> extParams) {
		H5DownloadPluginTrace.report(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		LogEvent event = new LogEvent();
		StringBuilder sb = new StringBuilder("D-DM");
		LoggingUtil.appendParam(sb, LoggingUtil.getNowTime());// time
		// Footprints read with getGlobalParam instead of resolveParam. They write the utdid global
		// where performance writes uuID.
		LoggingUtil.appendParam(sb, logContext.getGlobalParam("productID")); // 产品ID
		LoggingUtil.appendParam(sb, logContext.getGlobalParam("productVersion")); // 产品版本
		LoggingUtil.appendParam(sb, "1");
		LoggingUtil.appendParam(sb, logContext.getGlobalParam("clientID")); // 客户端标识
		LoggingUtil.appendParam(sb, logContext.getGlobalParam("utdid")); // uid
		// The null entry keeps its slot empty so later fields stay in place.
		LoggingUtil.appendParam(sb, null);
		LoggingUtil.appendParam(sb, logContext.getGlobalParam("userID")); // 当前登录的用户名(帐号)
		LoggingUtil.appendParam(sb, ActionID); // ActionID
		LoggingUtil.appendParam(sb, ActionToken); // ActionToken
		LoggingUtil.appendParam(sb, who); // 辅助参数
		LoggingUtil.appendParam(sb, where); // 辅助参数
		LoggingUtil.appendParam(sb, how);
		LoggingUtil.appendExtParam(sb, extParams);
		// Model comes before os_version here, the reverse of the performance record.
		LoggingUtil.appendParam(sb, android.os.Build.MODEL); // model
		LoggingUtil.appendParam(sb, android.os.Build.VERSION.RELEASE); // os_version
		LoggingUtil.appendParam(sb, LoggingUtil.getNetworkType(LoggingUtil.getActiveNetworkInfo(logContext.getContext())));// network
		sb.append("$$");
		event.setMessage(sb.toString());
		event.setLogCategory("footprint");
		// Only the exact, case-sensitive token "UserDiagnostician" sends the same message to
		// "diagnose". A null token stays "footprint".
		if("UserDiagnostician".equals(ActionToken)){
			event.setLogCategory("diagnose");
		}
		// The event goes to the context from LoggerFactory, not to the logContext field, and no
		// level is set on it here.
		LoggerFactory.getLogContext().appendLogEvent(event);
	}

	/**
	 * Builds the message for exception() with tag "e", the literal "4", ActionID "exception" and
	 * the appID, then the description and the stack text from ThrowableToString.
	 */
	private String buildExceptionMessage(String message,Throwable t){
		H5DownloadPluginTrace.report(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		String category = "e";
		StringBuilder sb = new StringBuilder(category);
		LoggingUtil.appendParam(sb, LoggingUtil.getNowTime());// time
		LoggingUtil.appendParam(sb, logContext.resolveParam("productID")); // 产品ID
		LoggingUtil.appendParam(sb, logContext.resolveParam("productVersion")); // 产品版本
		LoggingUtil.appendParam(sb, "4");
		LoggingUtil.appendParam(sb, logContext.resolveParam("clientID")); // 客户端标识
		// Null entries leave these slots empty so later fields keep their positions.
		LoggingUtil.appendParam(sb, null);
		LoggingUtil.appendParam(sb, logContext.resolveParam("userID")); // 当前登录的用户名(帐号)
		LoggingUtil.appendParam(sb, "exception"); // ActionID
		LoggingUtil.appendParam(sb, null);
		LoggingUtil.appendParam(sb, null);
		LoggingUtil.appendParam(sb, logContext.resolveParam("appID")); // 当前的app id
		LoggingUtil.appendParam(sb, null);

		LoggingUtil.appendParam(sb, message); // 异常的描述
		LoggingUtil.appendParam(sb, LoggingUtil.ThrowableToString(t)); // 堆栈
		LoggingUtil.appendParam(sb, android.os.Build.MODEL); // model
		LoggingUtil.appendParam(sb, android.os.Build.VERSION.RELEASE); // os_version
		LoggingUtil.appendParam(sb, LoggingUtil.getNetworkType(LoggingUtil.getActiveNetworkInfo(logContext.getContext())));// network
		sb.append("$$");
		return sb.toString();
	}
}
