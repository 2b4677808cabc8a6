/*
 * Binding whose root view comes only through the static $ipChange handler, as getRoot returns the
 * handler's dispatched result cast to LinearLayout, else null.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class ShareTemplateItemBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // Copying the static field to a local makes the support check and the dispatch use the
        // same handler, even if the field changes between them.
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "194326025") ? (LinearLayout) ipChange.ipc$dispatch("194326025", new Object[]{this}) : null;
    }
}
