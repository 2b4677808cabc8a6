/*
 * Obtains the root as a FrameLayout from the static IpChange hook when it supports the call, and
 * otherwise returns null from getRoot.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class ActivityRedPacketBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        // The key here must match the dispatch key.
        if (AndroidInstantRuntime.support($ipChange, "-828245975")) {
            return (FrameLayout) $ipChange.ipc$dispatch("-828245975", new Object[]{this});
        }
        return null;
    }
}
