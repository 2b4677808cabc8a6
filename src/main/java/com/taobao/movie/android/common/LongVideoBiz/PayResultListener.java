/*
 * Receives the outcome of the PayTask started in launchPay and returns it to LongVideoOrderBiz.
 * Success and failure are handled the same way: each passes its first string argument as the
 * result code, together with the order saved at construction, to checkOrderStatus with recheck
 * false. The result string and the checked order status then decide the outcome. The context and
 * the other two strings are not used.
 */
package com.taobao.movie.android.common.LongVideoBiz;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alipay.android.app.pay.PayTask;
import com.taobao.movie.android.integration.order.model.VodOrderInfo;

public class PayResultListener implements PayTask.OnPayListener {
    private static transient ISurgeon $surgeonFlag;
    final LongVideoOrderBiz biz;
    /**
     * The created order; checkOrderStatus queries its tbOrderId.
     */
    final VodOrderInfo orderInfo;

    PayResultListener(LongVideoOrderBiz longVideoOrderBiz, VodOrderInfo vodOrderInfo) {
        this.biz = longVideoOrderBiz;
        this.orderInfo = vodOrderInfo;
    }

    @Override
    public void onPaySuccess(Context context, String str, String str2, String str3) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, context, str, str2, str3});
        } else {
            LongVideoOrderBiz.checkOrderStatus(this.biz, str, this.orderInfo, false);
        }
    }

    @Override
    public void onPayFailed(Context context, String str, String str2, String str3) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, context, str, str2, str3});
        } else {
            LongVideoOrderBiz.checkOrderStatus(this.biz, str, this.orderInfo, false);
        }
    }
}
