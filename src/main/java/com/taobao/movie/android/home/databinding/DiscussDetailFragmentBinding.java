/*
 * Binding type with a LinearLayout root and no stored views or inflate method; getRoot is the
 * single method beside the static $ipChange hook.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class DiscussDetailFragmentBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange change = DiscussDetailFragmentBinding.$ipChange;
        // If the hook handles this key, the call is forwarded via ipc$dispatch with this as its
        // sole argument and the result is cast to LinearLayout.
        return AndroidInstantRuntime.support(change, "1975376030") ? ((LinearLayout)change.ipc$dispatch("1975376030", new Object[]{this})) : null;
    }
}
