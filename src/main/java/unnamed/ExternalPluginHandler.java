/*
 * H5 plugin that registers one custom action, externalPlugin, and answers it by sending back a
 * JSON object that maps the action name to a fixed string. getFilter declares the action and
 * handleIntent replies. interceptIntent never intercepts, and onRelease has nothing to free.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5containerold.FakeHome;
import com.alipay.mobile.h5containerold.api.H5Intent;
import com.alipay.mobile.h5containerold.api.H5IntentFilter;
import com.alipay.mobile.h5containerold.api.H5Plugin;

import pnf.this_.object.does.not.Exist;

/**
 * Custom H5Plugin
 */
public class ExternalPluginHandler implements H5Plugin{
	//home of h5
	final FakeHome home;
	
	public ExternalPluginHandler(FakeHome home) {
		this.home = home;
	}

	@Override
	public boolean handleIntent(H5Intent cmdIntent) {
		Exist.mark(Exist.check() ? 1 : 0);
		String action = cmdIntent.getAction();
		if ("externalPlugin".equals(action)) {
			JSONObject result = new JSONObject();
			result.put(action, "by morgan!");
			cmdIntent.sendBack(result);
		}
		// Returns true for any action, not only for externalPlugin, though only that action gets a
		// reply.
		return true;
	}

	@Override
	public void getFilter(H5IntentFilter filter) {
		Exist.mark(Exist.check() ? 1 : 0);
		filter.addAction("externalPlugin"); // 注册"作为plugin完成的自定义功能"的action
	}

	@Override
	public boolean interceptIntent(H5Intent intent) {
		Exist.mark(Exist.check() ? 1 : 0);
		return false;
	}

	@Override
	public void onRelease() {
		Exist.mark(Exist.check() ? 1 : 0);
	}

}
