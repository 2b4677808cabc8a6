/*
 * Implements ViewBinding without holding any views, so the root view can only come from a dispatch
 * through the static IpChange hook.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class WebviewItemBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange change = $ipChange;
        // The key string picks this method on the hook; if support rejects it, getRoot returns
        // null instead of a FrameLayout.
        return AndroidInstantRuntime.support(change, "-370779673")
                ? (FrameLayout) change.ipc$dispatch("-370779673", new Object[]{this}) : null;
    }
}
