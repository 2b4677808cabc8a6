/*
 * Callback for a payment step, with one method for an order already paid, one taking Alipay
 * payment info and one taking a UnionPay result.
 */
package com.taobao.movie.android.app.ui.product.common;

import com.taobao.movie.android.integration.order.model.PaymentInfo;
import com.taobao.movie.android.utils.UnionPayResult;

import org.jetbrains.annotations.NotNull;

public interface IPayCallback {

    void onAlreadyPaid();

    void onAlipay(@NotNull PaymentInfo paymentInfo);

    void onUnionPayResult(@NotNull UnionPayResult unionPayResult);
}
