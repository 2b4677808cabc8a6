/*
 * A root-only ViewBinding shell with no fields for views, so any root must come through the patch
 * dispatch in $ipChange.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class FilmEditUploadImageLayoutBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // Only a supported key yields a view, namely the patch result cast to FrameLayout; without
        // such a patch, getRoot returns null.
        return AndroidInstantRuntime.support(ipChange, "1841674045") ? (FrameLayout) ipChange.ipc$dispatch("1841674045", new Object[]{this}) : null;
    }
}
