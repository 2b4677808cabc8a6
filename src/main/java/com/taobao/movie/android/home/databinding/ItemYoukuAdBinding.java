/*
 * View binding for a layout with a FrameLayout root, whose getRoot routes through the static
 * IpChange hook whenever the runtime supports that method's key.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class ItemYoukuAdBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // support checks the hook against this key; if it passes, ipc$dispatch gets this instance
        // as its only argument, and its result is cast to FrameLayout.
        return AndroidInstantRuntime.support(ipChange, "1909696442") ? (FrameLayout) ipChange.ipc$dispatch("1909696442", new Object[]{this}) : null;
    }
}
