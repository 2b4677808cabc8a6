/*
 * Exposes the ViewBinding root of a first product coupon item through a dispatch on the static
 * IpChange handler.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class ProductCouponFirstItemBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @NonNull
    @Override
    public View getRoot() {
        IpChange change = $ipChange;
        // The binding itself is the only argument, so the handler resolves the root per instance;
        // its result must be a FrameLayout.
        return AndroidInstantRuntime.support(change, "-966908759")
                ? (FrameLayout) change.ipc$dispatch("-966908759", new Object[]{this}) : null;
    }
}
