/*
 * A binding whose getRoot holds no view itself. It yields whatever the ISurgeon in $surgeonFlag
 * returns for key "1", cast to LinearLayout.
 */
package com.taobao.movie.android.trade.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class OscarCinemasPageListItemHkmoBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @NonNull
    @Override
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        // The instance is passed as the only dispatch argument.
        return InstrumentAPI.support(surgeon, "1") ? (LinearLayout) surgeon.surgeon$dispatch("1", new Object[]{this}) : null;
    }
}
