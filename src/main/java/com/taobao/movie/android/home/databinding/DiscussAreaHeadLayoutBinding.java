/*
 * Binding type with no view fields and no inflate factory; getRoot is its only method, beside the
 * static $ipChange hook.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class DiscussAreaHeadLayoutBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange change = DiscussAreaHeadLayoutBinding.$ipChange;
        // When AndroidInstantRuntime.support accepts $ipChange for this key, ipc$dispatch gets
        // this as its only argument and the result is cast to ConstraintLayout.
        return AndroidInstantRuntime.support(change, "-1463245954") ? ((ConstraintLayout)change.ipc$dispatch("-1463245954", new Object[]{this})) : null;
    }
}
