/*
 * A ViewBinding with no stored view: getRoot resolves the root from the static ISurgeon handle
 * under key "1", expecting a CoordinatorLayout from the AndroidX library.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class PermissionSettingsFragmentBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @NonNull
    @Override
    public View getRoot() {
        // One read of the field covers both the support check and the dispatch. A result that is
        // not a CoordinatorLayout fails the cast.
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1")
                ? (CoordinatorLayout) surgeon.surgeon$dispatch("1", new Object[]{this}) : null;
    }
}
