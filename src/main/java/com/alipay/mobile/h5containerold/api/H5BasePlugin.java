/*
 * Default H5Plugin that adds no filter actions and returns false from both interceptIntent and
 * handleIntent, so it claims no intent.
 */
package com.alipay.mobile.h5containerold.api;

public class H5BasePlugin implements H5Plugin {

	@Override
	public void onRelease() {
		
	}

	@Override
	public boolean interceptIntent(H5Intent intent) {
		return false;
	}

	@Override
	public boolean handleIntent(H5Intent intent) {
		return false;
	}

	@Override
	public void getFilter(H5IntentFilter h5IntentFilter) {
		
	}
}
