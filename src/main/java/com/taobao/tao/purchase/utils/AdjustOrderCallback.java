package com.taobao.tao.purchase.utils;

/**
 * A callback interface for adjusting an order.
 *
 */
public interface AdjustOrderCallback {
    /**
     * Called to adjust the order.
     */
    public void onAdjustOrder();
}
