/*
 * Dialog button handler that backs out of the activity and reports the check as finished. Unless
 * the surgeon hook takes the click, it calls onBackPressed, then onCheckFinish on the listener if
 * one was given, and finally dismisses the dialog.
 */
package com.taobao.movie.android.app.seat.ui.util;

import android.content.DialogInterface;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.component.BaseActivity;

public class ActivityFinishClickListener implements DialogInterface.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final CheckOrderAndLockedSeatsHelper.CheckListener listener;
    final BaseActivity activity;

    ActivityFinishClickListener(CheckOrderAndLockedSeatsHelper helper, BaseActivity activity, CheckOrderAndLockedSeatsHelper.CheckListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ISurgeon surgeon = $surgeonFlag;
        // If the surgeon supports id "1", it receives this, dialog and which, and the local steps
        // are skipped.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
            return;
        }
        // The back press comes before the listener is told the check is done.
        activity.onBackPressed();
        if (null != listener) {
            listener.onCheckFinish();
        }
        dialog.dismiss();
    }

}
