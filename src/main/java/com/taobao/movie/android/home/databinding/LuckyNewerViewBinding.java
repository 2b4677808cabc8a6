/*
 * View binding whose whole root is a single MoImageView.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.pictures.moimage.MoImageView;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class LuckyNewerViewBinding implements ViewBinding {
    /**
     * Shared by every instance as a static field, and dropped from Java serialization as a
     * transient one.
     */
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // The object returned by ipc$dispatch is cast to MoImageView once
        // AndroidInstantRuntime.support accepts the key.
        return AndroidInstantRuntime.support(ipChange, "-83155350") ? (MoImageView) ipChange.ipc$dispatch("-83155350", new Object[]{this}) : null;
    }
}
