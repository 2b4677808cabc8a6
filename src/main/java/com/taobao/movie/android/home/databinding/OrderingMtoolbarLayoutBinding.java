/*
 * Returns the root view of a view binding, and only obtains it through the dispatcher stored in
 * the shared static $ipChange field.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OrderingMtoolbarLayoutBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @NonNull
    @Override
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // Dispatch uses the same key string the support check used and passes this as its sole
        // argument; the result is cast to RelativeLayout, or null is returned if the check fails.
        return AndroidInstantRuntime.support(ipChange, "1684400766") ? (RelativeLayout) ipChange.ipc$dispatch("1684400766", new Object[]{this}) : null;
    }
}
