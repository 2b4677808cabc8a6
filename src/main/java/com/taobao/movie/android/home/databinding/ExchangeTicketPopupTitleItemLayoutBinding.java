/*
 * A ViewBinding with only a getRoot method, whose value depends entirely on the static patch hook,
 * because no root field or bind method is present.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class ExchangeTicketPopupTitleItemLayoutBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // When a patch handles this key, its return value is cast to ConstraintLayout; otherwise
        // the method falls through to null, since no root is kept here.
        return AndroidInstantRuntime.support(ipChange, "-1063018917") ? (ConstraintLayout) ipChange.ipc$dispatch("-1063018917", new Object[]{this}) : null;
    }
}
