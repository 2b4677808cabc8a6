/*
 * Callback notified with scroll and clamped offsets on over-scroll.
 */
package com.alipay.mobile.h5containerold.refresh;

public interface OverScrollListener {

	void onOverScrolled(int scrollX, int scrollY, int clampedX, int clampedY);

}
