/*
 * Handles the button of the alert that handleOrderError shows for codes 260003, 260006, 2600013
 * and 260007. The click calls closePopAndRefreshAll on the biz's IOrderResult, and does nothing
 * while getOrderResult returns null. Hook id "1" can take over the click.
 */
package com.taobao.movie.android.common.LongVideoBiz;

import android.content.DialogInterface;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class RefreshAllDialogListener implements DialogInterface.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final LongVideoOrderBiz biz;

    RefreshAllDialogListener(LongVideoOrderBiz longVideoOrderBiz) {
        this.biz = longVideoOrderBiz;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, dialogInterface, i});
        } else if (LongVideoOrderBiz.getOrderResult(this.biz) != null) {
            LongVideoOrderBiz.getOrderResult(this.biz).closePopAndRefreshAll();
        }
    }
}
