/*
 * Gets the root view from a runtime hook and casts it to LinearLayout; without hook support for
 * the key, getRoot yields null.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class HappyCoinDialogContainBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // One key serves both the support test and the dispatch, which receives this as its sole
        // argument.
        return AndroidInstantRuntime.support(ipChange, "1400442484") ? (LinearLayout) ipChange.ipc$dispatch("1400442484", new Object[]{this}) : null;
    }
}
