/*
 * A dialog button that only dismisses its own dialog, unless the surgeon flag accepts key "1".
 */
package com.taobao.movie.android.app.presenter.order;

import android.content.DialogInterface;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class OrderingNewPresenter$20 implements DialogInterface.OnClickListener {
    private static transient ISurgeon $surgeonFlag;

    OrderingNewPresenter$20(OrderingNewPresenter presenter) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(InstrumentAPI.support($surgeonFlag, "1"))
        {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, dialog, which});
        } else {
            // Only the dialog passed to onClick is touched, so no presenter or view state is
            // needed.
            dialog.dismiss();
        }

    }
}
