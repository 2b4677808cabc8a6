/*
 * View binding whose root view is a FrameLayout.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class CommonTinyinsideFragBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // The root is obtained from ipc$dispatch, with this as its sole argument, when
        // AndroidInstantRuntime.support allows the key, and is cast to FrameLayout.
        return AndroidInstantRuntime.support(ipChange, "1952711518") ? (FrameLayout) ipChange.ipc$dispatch("1952711518", new Object[]{this}) : null;
    }
}
