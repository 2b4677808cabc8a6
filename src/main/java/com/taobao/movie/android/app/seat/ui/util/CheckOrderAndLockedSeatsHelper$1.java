/*
 * Click handler for a dialog button that, when a listener is present, first asks it to go back and
 * then, if the seat page lists any unpaid orders, asks it to open the first one by its tbOrderId.
 * The listener and seat page are captured when the handler is built and are read at click time.
 */
package com.taobao.movie.android.app.seat.ui.util;

import android.content.DialogInterface;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.seat.ui.util.CheckOrderAndLockedSeatsHelper.CheckListener;
import com.taobao.movie.android.integration.seat.model.SeatPageMo;
import com.taobao.movie.android.utils.DataUtil;

public class CheckOrderAndLockedSeatsHelper$1 implements DialogInterface.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final CheckListener listener;
    final SeatPageMo seatPage;

    CheckOrderAndLockedSeatsHelper$1(CheckOrderAndLockedSeatsHelper checkOrderAndLockedSeatsHelper, CheckListener checkListener, SeatPageMo seatPageMo) {
        this.listener = checkListener;
        this.seatPage = seatPageMo;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ISurgeon surgeon = $surgeonFlag;
        // If InstrumentAPI reports that the dispatcher handles key "1", the click is forwarded
        // with this handler, the dialog and the button index, and none of the steps below run.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, dialogInterface, i});
            return;
        }
        CheckListener checkListener = this.listener;
        if (checkListener != null) {
            checkListener.goBack();
            // seatPage and its unPayOrderinfo are read without a null check, so both must be set
            // when the dialog is built; an empty order list means nothing is opened.
            if (!DataUtil.isEmpty(this.seatPage.unPayOrderinfo.unPayOrders)) {
                this.listener.openOrder(this.seatPage.unPayOrderinfo.unPayOrders.get(0).tbOrderId);
            }
        }
    }
}
