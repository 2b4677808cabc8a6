/*
 * Wraps one H5Intent so that H5BridgeImpl.dispatchIntent runs on whatever thread executes this
 * Runnable; both references are fixed at construction.
 */
package unnamed;

import com.alipay.mobile.h5containerold.api.H5Intent;
import com.alipay.mobile.h5containerold.bridge.H5BridgeImpl;

import pnf.this_.object.does.not.Exist;

public class BridgeDispatchTask implements Runnable {
	final H5BridgeImpl bridge;
	final H5Intent intent;
	public BridgeDispatchTask(H5BridgeImpl bridgeImpl, H5Intent i) {
		this.bridge = bridgeImpl;
		this.intent = i;
	}
	@Override
	public void run() {
		Exist.mark(Exist.check() ? 1 : 0);
		bridge.dispatchIntent(intent);
	}
}
