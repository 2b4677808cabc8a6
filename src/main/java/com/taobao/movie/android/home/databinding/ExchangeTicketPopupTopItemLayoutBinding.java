/*
 * A minimal ViewBinding that keeps no views; getRoot delegates to the instant-runtime patch hook
 * and has nothing else to return.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class ExchangeTicketPopupTopItemLayoutBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // The cast to ConstraintLayout applies only to the dispatched patch result; when the key
        // is unsupported, null is returned directly.
        return AndroidInstantRuntime.support(ipChange, "-1757536360") ? (ConstraintLayout) ipChange.ipc$dispatch("-1757536360", new Object[]{this}) : null;
    }
}
