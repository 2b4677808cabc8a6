/*
 * Payment listener for a video order: whether PayTask reports success or failure, it passes the
 * returned status string and the held order info to LongVideoOrderBiz.queryVideoOrder as a first,
 * non-retry query. The outcome shown to the user then comes from the order check, not from the
 * payment callback itself.
 */
package com.taobao.movie.android.common.LongVideoBiz;

import android.content.Context;

import com.alipay.android.app.pay.PayTask;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.integration.order.model.VodOrderInfo;

public class LongVideoOrderBiz$6 implements PayTask.OnPayListener {
    private static transient IpChange $ipChange;
    final LongVideoOrderBiz biz;
    final VodOrderInfo orderInfo;

    LongVideoOrderBiz$6(LongVideoOrderBiz longVideoOrderBiz, VodOrderInfo vodOrderInfo) {
        this.biz = longVideoOrderBiz;
        this.orderInfo = vodOrderInfo;
    }

    @Override
    public void onPaySuccess(Context context, String str, String str2, String str3) {
        IpChange ipChange = $ipChange;
        // When AndroidInstantRuntime.support accepts the installed IpChange for this key, the call
        // goes to ipc$dispatch and the body is skipped.
        if (AndroidInstantRuntime.support(ipChange, "970356510")) {
            ipChange.ipc$dispatch("970356510", new Object[]{this, context, str, str2, str3});
            return;
        }
        LongVideoOrderBiz.queryVideoOrder(this.biz, str, this.orderInfo, false);
    }

    @Override
    public void onPayFailed(Context context, String str, String str2, String str3) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1582738684")) {
            ipChange.ipc$dispatch("-1582738684", new Object[]{this, context, str, str2, str3});
            return;
        }
        // Failure takes the same path as success; the query listener uses this status to decide
        // whether a retry is worth making.
        LongVideoOrderBiz.queryVideoOrder(this.biz, str, this.orderInfo, false);
    }
}
