/*
 * Binding type for a LinearLayout root with no stored views or inflate method; getRoot is its one
 * method, beside the static $ipChange hook.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class DividerItemBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange change = DividerItemBinding.$ipChange;
        // If the hook handles this key, ipc$dispatch gets this as its only argument and its value
        // is cast to LinearLayout.
        return AndroidInstantRuntime.support(change, "1917929769") ? ((LinearLayout)change.ipc$dispatch("1917929769", new Object[]{this})) : null;
    }
}
