/*
 * Implements ViewBinding with no view fields, so the root view comes only from dispatching through
 * the static IpChange hook that all instances share.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class WidgetScheduleVipDiscountBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange change = $ipChange;
        // The hook is called only when support accepts this key, with this as its only argument,
        // and the result is cast to LinearLayout; otherwise null comes back.
        return AndroidInstantRuntime.support(change, "-996877728")
                ? (LinearLayout) change.ipc$dispatch("-996877728", new Object[]{this}) : null;
    }
}
