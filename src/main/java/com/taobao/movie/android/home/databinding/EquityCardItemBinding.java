/*
 * Binding type for a ConstraintLayout root with no stored child views or inflate factory; getRoot
 * is its only method, beside the static $ipChange hook.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class EquityCardItemBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange change = EquityCardItemBinding.$ipChange;
        // When AndroidInstantRuntime.support accepts the hook for this key, ipc$dispatch receives
        // this as its sole argument and its value is cast to ConstraintLayout.
        return AndroidInstantRuntime.support(change, "-528044661") ? ((ConstraintLayout)change.ipc$dispatch("-528044661", new Object[]{this})) : null;
    }
}
