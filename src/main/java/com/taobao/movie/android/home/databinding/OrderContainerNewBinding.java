/*
 * Returns a FrameLayout root for this ViewBinding by dispatching through a static IpChange hook,
 * holding no view itself.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OrderContainerNewBinding implements ViewBinding {
    private static transient /* synthetic */ IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // The call passes this binding as the only argument, and without hook support the result
        // is null.
        return AndroidInstantRuntime.support(ipChange, "1804810278") ? (FrameLayout) ipChange.ipc$dispatch("1804810278", new Object[]{this}) : null;
    }
}
