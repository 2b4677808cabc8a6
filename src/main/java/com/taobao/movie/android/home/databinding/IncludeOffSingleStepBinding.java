/*
 * Obtains the root view from a runtime hook as a LinearLayout, or null if the hook reports no
 * support for the key.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class IncludeOffSingleStepBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // Dispatch runs only after the support check passes for the same key, and its result is
        // cast to LinearLayout.
        return AndroidInstantRuntime.support(ipChange, "2017132500") ? (LinearLayout) ipChange.ipc$dispatch("2017132500", new Object[]{this}) : null;
    }
}
