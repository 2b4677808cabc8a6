/*
 * Dialog click listener for any button of the dialog, since `which` is never read. Unless the
 * instrument hook takes the click, it looks up the order result of the held biz through the static
 * `LongVideoOrderBiz.getOrderResult`. It calls `closePopAndRefreshInfo` only when that result is
 * non-null.
 */
package com.taobao.movie.android.common.LongVideoBiz;

import android.content.DialogInterface;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * Closes the popup of the order biz and refreshes its info when the dialog button is clicked.
 */
public class ClosePopClickListener implements DialogInterface.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Set once by the package-private constructor; each click looks the order result up again
     * instead of caching it.
     */
    final LongVideoOrderBiz orderBiz;

    ClosePopClickListener(LongVideoOrderBiz longVideoOrderBiz) {
        this.orderBiz = longVideoOrderBiz;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, dialog, Integer.valueOf(which)});
            return;
        }
        if (LongVideoOrderBiz.getOrderResult(orderBiz) != null) {
            LongVideoOrderBiz.getOrderResult(orderBiz).closePopAndRefreshInfo();
        }
    }
}
