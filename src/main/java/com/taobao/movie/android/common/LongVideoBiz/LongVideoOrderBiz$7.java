/*
 * Result listener for the video order status query: it shows progress before the request, then
 * either shows the final result or asks the biz to query once more. A query that is not already a
 * retry is retried when shouldRetryQuery approves a successful response, or when the request fails
 * while isPaySuccess holds for the pay status. Otherwise progress is dismissed and
 * handleCheckResult receives the response, or null on failure.
 */
package com.taobao.movie.android.common.LongVideoBiz;

import androidx.annotation.Nullable;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.integration.order.model.VodCheckOrderInfo;
import com.taobao.movie.android.integration.order.model.VodOrderInfo;
import com.taobao.movie.android.net.listener.MtopResultSimpleListener;

public class LongVideoOrderBiz$7 extends MtopResultSimpleListener<VodCheckOrderInfo> {
    private static transient IpChange $ipChange;
    final LongVideoOrderBiz biz;
    /**
     * True for a query started by a retry; such a query always reports its result instead of
     * retrying.
     */
    final boolean callByRetry;
    final VodOrderInfo orderInfo;
    final String payStatus;

    LongVideoOrderBiz$7(LongVideoOrderBiz longVideoOrderBiz, boolean z, String str, VodOrderInfo vodOrderInfo) {
        this.biz = longVideoOrderBiz;
        this.callByRetry = z;
        this.payStatus = str;
        this.orderInfo = vodOrderInfo;
    }

    @Override
    public void onPreExecute() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1291022126")) {
            ipChange.ipc$dispatch("-1291022126", new Object[]{this});
            return;
        }
        LongVideoOrderBiz.showProgress(this.biz);
    }

    @Override
    public void onSuccess(@Nullable VodCheckOrderInfo vodCheckOrderInfo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1447263431")) {
            ipChange.ipc$dispatch("1447263431", new Object[]{this, vodCheckOrderInfo});
        } else if (this.callByRetry || !LongVideoOrderBiz.shouldRetryQuery(this.biz, this.payStatus, vodCheckOrderInfo)) {
            LongVideoOrderBiz.dismissProgress(this.biz);
            LongVideoOrderBiz.handleCheckResult(this.biz, this.payStatus, vodCheckOrderInfo);
        } else {
            // Progress stays visible on this branch; only the branches that call handleCheckResult
            // dismiss it.
            LongVideoOrderBiz.retryQueryOrder(this.biz, this.payStatus, this.orderInfo);
        }
    }

    @Override
    public void onFail(int i, int i2, String str) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1491060752")) {
            ipChange.ipc$dispatch("-1491060752", new Object[]{this, i, i2, str});
        } else if (this.callByRetry || !LongVideoOrderBiz.isPaySuccess(this.biz, this.payStatus)) {
            LongVideoOrderBiz.dismissProgress(this.biz);
            // Null tells handleCheckResult that no check info arrived; the error codes and message
            // are not passed on.
            LongVideoOrderBiz.handleCheckResult(this.biz, this.payStatus, null);
        } else {
            LongVideoOrderBiz.retryQueryOrder(this.biz, this.payStatus, this.orderInfo);
        }
    }
}
