/*
 * Gives the view-binding root of a banner item layout, a FrameLayout, by delegating to a dispatch
 * hook. If that hook does not take the call, the method returns null.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class SpringBannerItemBinding implements ViewBinding {
    /**
     * Because the field is static, a single hook value, possibly null, serves every instance of
     * this binding, and each getRoot call reads it afresh.
     */
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange ipChange$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$,"-1059917941")) {
            return (FrameLayout) ipChange$.ipc$dispatch("-1059917941",new Object[]{this});
        }
        return null;
    }
}
