/*
 * View binding for a layout with a ConstraintLayout root, whose getRoot routes through the static
 * IpChange hook whenever the runtime supports that method's key.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class LayoutFlashRedPacketBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // support tests the hook against this key; if it passes, ipc$dispatch gets this instance
        // as its only argument, and its result is cast to ConstraintLayout.
        return AndroidInstantRuntime.support(ipChange, "848445142") ? (ConstraintLayout) ipChange.ipc$dispatch("848445142", new Object[]{this}) : null;
    }
}
