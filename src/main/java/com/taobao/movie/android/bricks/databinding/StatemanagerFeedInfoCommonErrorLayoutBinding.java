/*
 * A ViewBinding with no bound views; getRoot checks InstrumentAPI.support for key "1" on the
 * static $surgeonFlag and, when supported, returns the dispatched reply cast to LinearLayout,
 * passing this; otherwise it returns null.
 */
package com.taobao.movie.android.bricks.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class StatemanagerFeedInfoCommonErrorLayoutBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1") ? (LinearLayout) surgeon.surgeon$dispatch("1", new Object[]{this}) : null;
    }
}
