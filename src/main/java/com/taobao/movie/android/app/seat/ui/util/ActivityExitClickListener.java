/*
 * Dialog button handler that leaves the hosting activity and then ends the seat check. A click
 * calls onBackPressed, then notifies the optional CheckListener, then dismisses the dialog, in
 * that order.
 */
package com.taobao.movie.android.app.seat.ui.util;

import android.content.DialogInterface;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.component.BaseActivity;

public class ActivityExitClickListener implements DialogInterface.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final CheckOrderAndLockedSeatsHelper.CheckListener listener;
    final BaseActivity activity;

    ActivityExitClickListener(CheckOrderAndLockedSeatsHelper helper, BaseActivity activity, CheckOrderAndLockedSeatsHelper.CheckListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ISurgeon surgeon = $surgeonFlag;
        // When InstrumentAPI.support accepts the static surgeon for id "1", the whole click goes
        // to it with this, dialog and which, and none of the steps below run.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
            return;
        }
        activity.onBackPressed();
        // A null listener skips only the notification; the back press and the dismissal still
        // happen.
        if (null != listener) {
            listener.onCheckFinish();
        }
        dialog.dismiss();
    }

}
