/*
 * Looks up a binding's root view by delegating getRoot to the dispatcher kept in the static
 * $ipChange field.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OrderingTimer73LayoutBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @NonNull
    @Override
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // Unlike the other bindings here, the dispatched result is cast only to View; null comes
        // back when the support check is refused.
        return AndroidInstantRuntime.support(ipChange, "-114041857") ? (View) ipChange.ipc$dispatch("-114041857", new Object[]{this}) : null;
    }
}
