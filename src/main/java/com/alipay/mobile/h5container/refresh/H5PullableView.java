/*
 * Lets a view take an OverScrollListener that it reports over-scrolling to.
 */
package com.alipay.mobile.h5container.refresh;

public interface H5PullableView {
    public void setOverScrollListener(OverScrollListener listener);
}
