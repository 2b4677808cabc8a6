/*
 * Binding type whose root is a FrameLayout; it has no view fields, and getRoot is its single
 * method beside the static $ipChange hook.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class EquityCardContainerBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange change = EquityCardContainerBinding.$ipChange;
        // If the hook supports this key, the call is forwarded through ipc$dispatch with this and
        // the result is cast to FrameLayout.
        return AndroidInstantRuntime.support(change, "-1861916153") ? ((FrameLayout)change.ipc$dispatch("-1861916153", new Object[]{this})) : null;
    }
}
