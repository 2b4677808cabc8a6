/*
 * Exposes the root view of a view binding: getRoot returns the CoordinatorLayout produced by
 * dispatching key "1" with this binding through the static ISurgeon hook when supported, otherwise
 * null.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class HomePageFragmentBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1")
                ? (CoordinatorLayout) surgeon.surgeon$dispatch("1", new Object[]{this}) : null;
    }

}
