/*
 * A ViewBinding whose root is a FlexboxLayout obtained only from the $surgeonFlag handler
 * answering key "1".
 */
package com.taobao.movie.android.trade.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.google.android.flexbox.FlexboxLayout;

public final class PayOptionListItemBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @NonNull
    @Override
    public View getRoot() {
        // The handler is read once, and this is passed as the only argument.
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1") ? (FlexboxLayout) surgeon.surgeon$dispatch("1", new Object[]{this}) : null;
    }
}
