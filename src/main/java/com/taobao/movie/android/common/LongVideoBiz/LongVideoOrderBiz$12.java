/*
 * Runnable that repeats the order status query with the same pay status and order info, passing
 * true so the query's listener treats it as a retry and never schedules another.
 */
package com.taobao.movie.android.common.LongVideoBiz;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.integration.order.model.VodOrderInfo;

public class LongVideoOrderBiz$12 implements Runnable {
    private static transient IpChange $ipChange;
    final LongVideoOrderBiz biz;
    final VodOrderInfo orderInfo;
    final String payStatus;

    LongVideoOrderBiz$12(LongVideoOrderBiz longVideoOrderBiz, String str, VodOrderInfo vodOrderInfo) {
        this.biz = longVideoOrderBiz;
        this.payStatus = str;
        this.orderInfo = vodOrderInfo;
    }

    @Override
    public void run() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1394221320")) {
            ipChange.ipc$dispatch("-1394221320", new Object[]{this});
            return;
        }
        // The final true is the retry flag; with it, the listener reports its result through
        // handleCheckResult instead of retrying.
        LongVideoOrderBiz.queryVideoOrder(this.biz, this.payStatus, this.orderInfo, true);
    }
}
