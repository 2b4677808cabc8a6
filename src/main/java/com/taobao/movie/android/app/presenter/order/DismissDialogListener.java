/*
 * Dialog click listener that dismisses the dialog it was clicked in, unless hook key "1" handles
 * the click.
 */
package com.taobao.movie.android.app.presenter.order;

import android.content.DialogInterface;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    private static transient ISurgeon $surgeonFlag;

    DismissDialogListener(OrderingNewPresenter orderingNewPresenter) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, dialog, Integer.valueOf(which)});
            return;
        }
        // The dialog passed to the callback is the one closed, whichever button index arrives.
        dialog.dismiss();
    }
}
