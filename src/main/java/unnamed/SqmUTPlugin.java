/*
 * Analytics plugin that adds the current SPM value and a login status flag to the extra parameters
 * of each event it receives.
 */
package unnamed;

import com.ut.mini.module.plugin.UTPlugin;

import java.util.HashMap;
import java.util.Map;

public class SqmUTPlugin extends UTPlugin {
	private long lastLoginCheckTime = 0;
	private String loginStatus = "-1";

	@Override
	public int[] getAttentionEventIds() {
		// These are the event ids this plugin subscribes to.
		return new int[]{2001, 2101, 2201, 19999, 12002, 12003};
	}

	@Override
	public Map<String, String> onEventDispatch(String page, int eventId, String arg1, String arg2, String arg3, Map<String, String> args) {
		HashMap<String, String> spmMap = new HashMap<>();
		spmMap.put("sqm", SqmKeeper.getInstance().getCurrentSpm());
		String loginStatusResult; //登录状态
		try {
			long currentTimestamp = System.currentTimeMillis();
			//大于30s则认为超时需要刷新一次
			if (currentTimestamp - this.lastLoginCheckTime > 30 * 1000L) {
				this.lastLoginCheckTime = currentTimestamp;
				if (LoginManagerProxy.INSTANCE.isLogin()){
					this.loginStatus = "1";
				} else {
					this.loginStatus = "0";
				}
				AppEntry.getDeviceInfo().d("MovieSQMUTPlugin","loginStatus=" + loginStatus+"实时值");
			} else {
				AppEntry.getDeviceInfo().d("MovieSQMUTPlugin","loginStatus=" + loginStatus+"缓存值");
			}
		} catch (Throwable satlErr) {
		}
		loginStatusResult = this.loginStatus;
		spmMap.put("tpp_login_status", loginStatusResult);
		return spmMap;
	}
}
