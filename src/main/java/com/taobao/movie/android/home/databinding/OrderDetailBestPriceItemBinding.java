/*
 * Exposes a RelativeLayout root for this ViewBinding, obtained only by dispatching through a
 * static IpChange hook.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OrderDetailBestPriceItemBinding implements ViewBinding {
    private static transient /* synthetic */ IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // Null comes back when support declines; otherwise the dispatched object is cast to
        // RelativeLayout, which throws ClassCastException if it is another type.
        return AndroidInstantRuntime.support(ipChange, "-1876941045") ? (RelativeLayout) ipChange.ipc$dispatch("-1876941045", new Object[]{this}) : null;
    }
}
