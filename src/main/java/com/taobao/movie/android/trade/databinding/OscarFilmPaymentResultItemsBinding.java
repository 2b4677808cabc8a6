/*
 * getRoot is its only behavior: it forwards to the static ISurgeon when that handler supports key
 * "1", then casts the reply to RelativeLayout.
 */
package com.taobao.movie.android.trade.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class OscarFilmPaymentResultItemsBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @NonNull
    @Override
    public View getRoot() {
        // One read of $surgeonFlag feeds both the check and the call.
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1") ? (RelativeLayout) surgeon.surgeon$dispatch("1", new Object[]{this}) : null;
    }
}
