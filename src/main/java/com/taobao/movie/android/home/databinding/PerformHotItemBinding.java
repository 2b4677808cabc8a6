/*
 * A ViewBinding with no stored root: getRoot dispatches key "1" and this binding to the class-wide
 * ISurgeon handle and returns the project's RecommentedPerformsView it yields.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.performance.ui.widget.RecommentedPerformsView;

public final class PerformHotItemBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @NonNull
    @Override
    public View getRoot() {
        // A single read of the handle serves the test and the call. A result that is not a
        // RecommentedPerformsView makes the cast throw ClassCastException.
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1")
                ? (RecommentedPerformsView) surgeon.surgeon$dispatch("1", new Object[]{this}) : null;
    }
}
