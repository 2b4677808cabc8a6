/*
 * Singleton tracking plugin for the UT analytics SDK. When TrackInterceptor.enabled is false, it
 * sends a map of log fields straight to the default UTAnalytics tracker. Otherwise it passes the
 * page, event id and three args to TrackInterceptor.commitEvent. It asks for message id 5 and does
 * nothing when messages arrive.
 */
package unnamed;

import com.alibaba.mtl.log.model.LogField;
import com.ut.mini.UTAnalytics;
import com.ut.mini.internal.UTPlugin;

import java.util.Map;

public class UtTrackPlugin extends UTPlugin {

	private final static String logTag = null;
	/**
	 * Synchronized so that concurrent first calls create only one instance.
	 */
	static synchronized public UtTrackPlugin getInstance() {
		if (instance == null) {
			instance = new UtTrackPlugin();
		}
		return instance;
	}

	private static UtTrackPlugin instance;

	private UtTrackPlugin() {
	}

	public void send2(Map<String, String> args) {
		if (args == null) {
			// nothing to do
			return;

		} else {
			LogUtil.log(logTag, "[sendToUT]: args:" + args);
		}

		if (!TrackInterceptor.enabled) {
			
			try {
				// The caller's map is changed in place before sending, and any throwable from the
				// tracker is discarded.
				args.put("_fuamf", "yes");
				UTAnalytics.getInstance().getDefaultTracker().send(args);
			} catch (Throwable t) {
			}
		} else {
			if(args != null ){
				// A key missing from the map gives a null argument to commitEvent.
				String arg1 = args.get(LogField.ARG1.toString());
				String arg2 = args.get(LogField.ARG2.toString());
				String arg3 = args.get(LogField.ARG3.toString());
				TrackInterceptor.commitEvent(	
					args.get(LogField.PAGE.toString()), 
					args.get(LogField.EVENTID.toString()), 
					arg1, 
					arg2,
					arg3,
					args);
			}
		}

	}

	@Override
	public int[] returnRequiredMsgIds() {
		return new int[] { 0x05 };
	}

	@Override
	public void onPluginMsgArrivedFromSDK(int msgType, Object msgObject) {


	}

}
