/*
 * A root-only ViewBinding that declares no child views; getRoot is the only member, and it works
 * only through the instant-runtime hook.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class ExchangeTicketPopupLoadMoreItemLayoutBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // The patched result from ipc$dispatch is cast to ConstraintLayout; without a supported
        // patch for this key, getRoot yields null because the class stores no view.
        return AndroidInstantRuntime.support(ipChange, "1397761276") ? (ConstraintLayout) ipChange.ipc$dispatch("1397761276", new Object[]{this}) : null;
    }
}
