/*
 * Gives a ViewBinding whose getRoot gets a TrackerFrameLayout2 root only from the $surgeonFlag
 * dispatcher; no view is stored in the class.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.order.ui.widget.TrackerFrameLayout2;

public final class WelcomeJoinAiyiDialogBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Returns null when key "1" is unsupported; otherwise it dispatches with this and casts the
     * returned object to TrackerFrameLayout2.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "1") ? null : (TrackerFrameLayout2) surgeon.surgeon$dispatch("1", new Object[]{this});
    }
}
