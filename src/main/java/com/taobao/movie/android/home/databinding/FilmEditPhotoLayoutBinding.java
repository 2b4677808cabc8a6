/*
 * A ViewBinding that keeps no views and has no bind method, so getRoot relies entirely on the
 * $ipChange patch hook.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class FilmEditPhotoLayoutBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // The dispatched value is cast to FrameLayout if the runtime supports this key; otherwise
        // null is the result.
        return AndroidInstantRuntime.support(ipChange, "189332709") ? (FrameLayout) ipChange.ipc$dispatch("189332709", new Object[]{this}) : null;
    }
}
