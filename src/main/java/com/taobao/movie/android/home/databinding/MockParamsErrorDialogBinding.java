/*
 * Provides a ViewBinding whose root view comes only from a static IpChange hook, with no view kept
 * in the instance.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class MockParamsErrorDialogBinding implements ViewBinding {
    private static transient /* synthetic */ IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        // A single read of the field keeps the support check and the dispatch on one hook value.
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "952702195") ? (FrameLayout) ipChange.ipc$dispatch("952702195", new Object[]{this}) : null;
    }
}
