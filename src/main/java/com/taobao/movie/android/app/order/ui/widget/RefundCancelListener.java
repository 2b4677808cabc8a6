/*
 * Single-method callback interface invoked for a refund cancellation.
 */
package com.taobao.movie.android.app.order.ui.widget;

public interface RefundCancelListener {
    public void onRefundCancel();
}
