/*
 * Yields a LinearLayout root for this ViewBinding through a static IpChange hook, and the binding
 * itself stores nothing.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OrderCouponItemBinding implements ViewBinding {
    private static transient /* synthetic */ IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // Support is checked with the same key string later passed to ipc$dispatch, and a rejected
        // check gives null.
        return AndroidInstantRuntime.support(ipChange, "2011530916") ? (LinearLayout) ipChange.ipc$dispatch("2011530916", new Object[]{this}) : null;
    }
}
