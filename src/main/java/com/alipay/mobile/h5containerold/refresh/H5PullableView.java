/*
 * Lets a scrollable view accept a listener for over-scroll events.
 */
package com.alipay.mobile.h5containerold.refresh;

public interface H5PullableView {
	/**
	 * set OverScrollListener
	 */
	void setOverScrollListener(OverScrollListener listener);

}
