/*
 * A root-only ViewBinding that keeps no views, with getRoot routed entirely through the
 * instant-runtime hook in $ipChange.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class FilmCouponTipBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // Only a supported key produces a view, namely the dispatched object cast to
        // RelativeLayout; otherwise the method returns null.
        return AndroidInstantRuntime.support(ipChange, "393815111") ? (RelativeLayout) ipChange.ipc$dispatch("393815111", new Object[]{this}) : null;
    }
}
