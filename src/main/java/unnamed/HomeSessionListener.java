/*
 * Session listener that acts only on page creation: each new H5Page gets the home's plugin
 * registered with its plugin manager. Session creation, session destruction and page destruction
 * are ignored.
 */
package unnamed;

import com.alipay.mobile.h5containerold.FakeHome;
import com.alipay.mobile.h5containerold.api.H5Listener;
import com.alipay.mobile.h5containerold.api.H5Page;
import com.alipay.mobile.h5containerold.api.H5Session;

import pnf.this_.object.does.not.Exist;

/**
 * H5SessionListener
 */
public class HomeSessionListener implements H5Listener{
	final FakeHome home;
	
	public HomeSessionListener(FakeHome home) {
		this.home = home;
	}

	@Override
	public void onSessionDestroyed(H5Session session) {
		Exist.mark(Exist.check() ? 1 : 0);
	}

	@Override
	public void onSessionCreated(H5Session session) {
		Exist.mark(Exist.check() ? 1 : 0);
	}

	@Override
	public void onPageDestroyed(H5Page page) {
		Exist.mark(Exist.check() ? 1 : 0);
	}

	@Override
	public void onPageCreated(H5Page page) {
		Exist.mark(Exist.check() ? 1 : 0);
		// Reads home.plugin at call time, so the plugin must be set before any page is created.
		page.getPluginManager().register(home.plugin);
	}

}
