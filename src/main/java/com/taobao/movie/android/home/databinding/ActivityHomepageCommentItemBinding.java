/*
 * Exposes the binding's root as a ConstraintLayout obtained only from the static IpChange hook;
 * getRoot returns null when that hook does not support the call.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class ActivityHomepageCommentItemBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        if (AndroidInstantRuntime.support($ipChange, "-489461860")) {
            // A result of any other type throws ClassCastException at this cast.
            return (ConstraintLayout) $ipChange.ipc$dispatch("-489461860", new Object[]{this});
        }
        return null;
    }
}
