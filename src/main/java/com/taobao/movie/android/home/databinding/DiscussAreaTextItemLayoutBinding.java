/*
 * Binding type that keeps no child views and has no inflate factory; its single method is getRoot,
 * next to the static $ipChange hook.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class DiscussAreaTextItemLayoutBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange change = DiscussAreaTextItemLayoutBinding.$ipChange;
        // If AndroidInstantRuntime.support accepts the hook for this key, the call goes through
        // ipc$dispatch with this alone, and its result is cast to ConstraintLayout.
        return AndroidInstantRuntime.support(change, "-926401538") ? ((ConstraintLayout)change.ipc$dispatch("-926401538", new Object[]{this})) : null;
    }
}
