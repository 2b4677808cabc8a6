/*
 * Closes the crop screen without setting a result when its view is clicked. If the static ISurgeon
 * reports slot "1" as supported, the click is forwarded to it and the activity stays open.
 */
package com.taobao.movie.android.app.profile.ui;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class CropCancelClickListener implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final CropImageActivity activity;

    CropCancelClickListener(CropImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, view});
        } else {
            activity.finish();
        }
    }
}
