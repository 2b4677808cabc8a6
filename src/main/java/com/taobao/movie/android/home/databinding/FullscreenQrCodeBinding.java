/*
 * Returns this binding's root view through a runtime hook, cast to LinearLayout, or null when the
 * hook does not handle the call.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class FullscreenQrCodeBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // Support check and dispatch use the same key, and dispatch passes this as its only
        // argument.
        return AndroidInstantRuntime.support(ipChange, "-1229434910") ? (LinearLayout) ipChange.ipc$dispatch("-1229434910", new Object[]{this}) : null;
    }
}
