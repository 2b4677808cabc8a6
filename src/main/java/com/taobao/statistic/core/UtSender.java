/*
 * Turns one tracking event into a field map keyed by UTLogFieldsScheme names and hands it to the
 * UTAnalytics default tracker. sendLog takes network and device identifiers from the TrackerCore
 * device info, the session timestamp and properties from SessionInfo, and the SDK version from
 * TBSBuildInfo. It folds the varargs and the duration into a single ARGS string through buildArgs.
 */
package com.taobao.statistic.core;

import com.taobao.statistic.info.TBSBuildInfo;
import com.taobao.statistic.util.PropertyUtils;
import com.taobao.statistic.util.StringUtils2;
import com.ut.mini.UTAnalytics;
import com.ut.mini.base.IUTMCBuildInfo;
import com.ut.mini.base.UTLogFieldsScheme;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * send log（mini 版本）
 */
public class UtSender {
	private TrackerCore trackerCore = null;
	private IUTMCBuildInfo mBuildInfo = null;

	public UtSender(TrackerCore tracker) {
		trackerCore = tracker;
	}


	private String buildArgs(long duration, String... args) {
		// An explicit empty array returns null, so sendLog leaves out ARGS and no dep entry is
		// sent. A null array falls through and yields just "dep=<duration>".
		if (null != args && 0 == args.length) {
			return null;
		}

		StringBuffer sb = new StringBuffer();
		if (null != args && args.length > 0) {
			boolean isAppend = false;
			for (int i = 0; i < args.length; i++) {
				// Empty entries are skipped and the rest are joined with commas. For example,
				// ("a", "", "b") with duration 5 gives "a,b,dep=5", and all-empty entries give
				// "dep=5".
				if (StringUtils2.isEmpty(args[i])) {
					continue;
				}
				if (isAppend) {
					sb.append(",");
				}
				sb.append(args[i]);
				isAppend = true;
			}
			if (isAppend) {
				sb.append(",").append("dep=").append(duration);
			} else {
				sb.append("dep=").append(duration);
			}
		} else {
			sb.append("dep=").append(duration);
		}

		return sb.toString();
	}

	private IUTMCBuildInfo getBuildInfo() {
		return TBSBuildInfo.getInstance();
	}

	/**
	 * Synchronized, so concurrent calls build and send their maps one at a time. The startTime
	 * argument is stored under the PAGE key. The method returns true on every path, even when the
	 * body throws.
	 */
	public synchronized boolean sendLog(Date cdate, long duration,
			String startTime, int nEventId, String sArg1, String sArg2,
			String sArg3, String... args) {
		try {
			 Map<String, String> load = new HashMap<String, String>();
			 load.put(UTLogFieldsScheme.ACCESS.toString(), trackerCore.getDeviceInfo().getAccess());
			 load.put(UTLogFieldsScheme.ACCESS_SUBTYPE.toString(), trackerCore.getDeviceInfo().getAccessSubtype()); 
			 load.put(UTLogFieldsScheme.IMEI.toString(), trackerCore.getDeviceInfo().getImei());
			 load.put(UTLogFieldsScheme.IMSI.toString(), trackerCore.getDeviceInfo().getImsi());
			 load.put(UTLogFieldsScheme.PAGE.toString(), startTime);
			 load.put(UTLogFieldsScheme.ARG1.toString(), sArg1);
			 // The event id is sent as its decimal string, e.g. 1004 becomes "1004".
			 load.put(UTLogFieldsScheme.EVENTID.toString(), "" + nEventId);
			 load.put(UTLogFieldsScheme.ARG2.toString(), sArg2);
			 load.put(UTLogFieldsScheme.ARG3.toString(), sArg3);
			 load.put(UTLogFieldsScheme.SDKVERSION.toString(),
			 getBuildInfo().getFullSDKVersion());
			 load.put(UTLogFieldsScheme.START_SESSION_TIMESTAMP.toString(), ""
			 + SessionInfo.getTimestamp());
			 	load.put(UTLogFieldsScheme.RECORD_TIMESTAMP.toString(),""+cdate.getTime());

			 String reserves =
			 PropertyUtils.format(SessionInfo.getProperties());
			 // RESERVES is added only when the formatted session properties are non-empty.
			 if (reserves != null && reserves.length() > 0) {
			 load.put(UTLogFieldsScheme.RESERVES.toString(), reserves);
			 }
			 String stArgs = buildArgs(duration, args);
			 // A null from buildArgs means an empty args array was passed, so the ARGS key is left
			 // out.
			 if(null != stArgs) {
			 load.put(UTLogFieldsScheme.ARGS.toString(), stArgs);
			 }

			 load.put(UTLogFieldsScheme.RECORD_TIMESTAMP.toString(), ""+cdate.getTime());
			 load.put("_fuamf", "yes");
			
			UTAnalytics.getInstance().getDefaultTracker().send(load);
		} catch (Exception e) {
			 e.printStackTrace();
		}

		return true;
	}
}
