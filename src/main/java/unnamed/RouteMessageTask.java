/*
 * Runnable that hands one H5Intent to the router's pagesHolder.routeMesseger when run, so routing
 * can be posted to another thread or queue.
 */
package unnamed;

import com.alipay.mobile.h5containerold.api.H5Intent;
import com.alipay.mobile.h5containerold.core.H5Router;

import pnf.this_.object.does.not.Exist;

public class RouteMessageTask implements Runnable {
	final H5Router router;
	final H5Intent intent;
	public RouteMessageTask(H5Router r, H5Intent i) {
		this.router = r;
		this.intent = i;
	}
	
	@Override
	public void run() {
		Exist.mark(Exist.check() ? 1 : 0);
		router.pagesHolder.routeMesseger(intent);
	}
}
