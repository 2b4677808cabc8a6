/*
 * No-op implementation of all four H5Listener callbacks; subclasses override only the events they
 * need.
 */
package com.alipay.mobile.h5containerold.api;

public class H5BaseListener implements H5Listener {

	@Override
	public void onSessionCreated(H5Session session) {
		
	}

	@Override
	public void onSessionDestroyed(H5Session session) {
		
	}

	@Override
	public void onPageCreated(H5Page page) {
		
	}

	@Override
	public void onPageDestroyed(H5Page page) {
		
	}
}
