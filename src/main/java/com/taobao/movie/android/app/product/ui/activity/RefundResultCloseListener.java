/*
 * Closes the refund apply screen from a dialog click and reports RESULT_OK to the screen that
 * started it.
 */
package com.taobao.movie.android.app.product.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class RefundResultCloseListener implements DialogInterface.OnClickListener {
    private static transient ISurgeon $surgeonFlag;

    final RefundApplyActivity.RefundApplyPresenter presenter;

    RefundResultCloseListener(RefundApplyActivity.RefundApplyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ISurgeon surgeon = $surgeonFlag;
        // When the ISurgeon accepts this key, the click goes to its dispatch instead.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, dialog, Integer.valueOf(which)});
            return;
        }
        // The result is set before finish so that it is the one delivered back to the caller.
        presenter.activity.setResult(Activity.RESULT_OK);
        presenter.activity.finish();
    }
}
