/*
 * Dialog button handler that leaves the current screen through the activity's back handling,
 * reports the check as finished to the listener if one was given, and then dismisses the dialog.
 */
package com.taobao.movie.android.app.seat.ui.util;

import android.content.DialogInterface;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.seat.ui.util.CheckOrderAndLockedSeatsHelper.CheckListener;
import com.taobao.movie.android.commonui.component.BaseActivity;

public class CheckOrderAndLockedSeatsHelper$11 implements DialogInterface.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final BaseActivity activity;
    final CheckListener listener;

    CheckOrderAndLockedSeatsHelper$11(CheckOrderAndLockedSeatsHelper checkOrderAndLockedSeatsHelper, BaseActivity baseActivity, CheckListener checkListener) {
        this.activity = baseActivity;
        this.listener = checkListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ISurgeon surgeon = $surgeonFlag;
        // When the instrumentation supports key "1", the click goes to the dispatcher instead and
        // the steps below are skipped.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, dialogInterface, i});
            return;
        }
        // The back press is issued first, so onCheckFinish runs after navigation has been
        // requested.
        this.activity.onBackPressed();
        CheckListener checkListener = this.listener;
        if (checkListener != null) {
            checkListener.onCheckFinish();
        }
        dialogInterface.dismiss();
    }
}
