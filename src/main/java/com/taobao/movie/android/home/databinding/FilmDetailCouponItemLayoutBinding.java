/*
 * A ViewBinding whose root type is the project's CouponLinearLayout; it stores no views, so that
 * root can only come through the $ipChange patch hook.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.app.ui.product.item.CouponLinearLayout;

public final class FilmDetailCouponItemLayoutBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // The dispatched object is cast to CouponLinearLayout and throws if it is some other type;
        // without a supported patch for this key, getRoot returns null.
        return AndroidInstantRuntime.support(ipChange, "-1550522379") ? (CouponLinearLayout) ipChange.ipc$dispatch("-1550522379", new Object[]{this}) : null;
    }
}
