/*
 * A ViewBinding shell with no stored views, so it can only hand back a root that a patch supplies
 * through $ipChange.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class ExchangeTicketPopupTextItemLayoutBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // AndroidInstantRuntime.support decides the branch: when it accepts the key, the
        // dispatched object is cast to FrameLayout; when it does not, the result is null.
        return AndroidInstantRuntime.support(ipChange, "-1286197428") ? (FrameLayout) ipChange.ipc$dispatch("-1286197428", new Object[]{this}) : null;
    }
}
