/*
 * Dialog click listener that asks the biz's order-result callback to close its popup and refresh
 * the shown info, or does nothing if the biz holds no such callback.
 */
package com.taobao.movie.android.common.LongVideoBiz;

import android.content.DialogInterface;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class LongVideoOrderBiz$11 implements DialogInterface.OnClickListener {
    private static transient IpChange $ipChange;
    final LongVideoOrderBiz biz;

    LongVideoOrderBiz$11(LongVideoOrderBiz longVideoOrderBiz) {
        this.biz = longVideoOrderBiz;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "459842520")) {
            ipChange.ipc$dispatch("459842520", new Object[]{this, dialogInterface, i});
        } else if (LongVideoOrderBiz.getOrderResult(this.biz) != null) {
            LongVideoOrderBiz.getOrderResult(this.biz).closePopAndRefreshInfo();
        }
    }
}
