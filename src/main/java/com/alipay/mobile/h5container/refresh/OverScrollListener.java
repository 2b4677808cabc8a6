/*
 * Callback that receives the scroll offsets and clamped values when a view over-scrolls.
 */
package com.alipay.mobile.h5container.refresh;

public interface OverScrollListener {

    public void onOverScrolled(int scrollX, int scrollY, int clampedX, int clampedY);
}
