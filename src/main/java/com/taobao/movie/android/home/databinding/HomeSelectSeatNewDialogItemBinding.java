/*
 * Delegates getRoot to a runtime hook, casting what it returns to LinearLayout; when the hook does
 * not support the key, null comes back.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class HomeSelectSeatNewDialogItemBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // Check and dispatch share one key, and the result is cast before return, so a
        // non-LinearLayout would throw.
        return AndroidInstantRuntime.support(ipChange, "-194965480") ? (LinearLayout) ipChange.ipc$dispatch("-194965480", new Object[]{this}) : null;
    }
}
