/*
 * Delegates getRoot for the bottom common item layout to the static IpChange hook and otherwise
 * returns null.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class CommunityBottomCommonItemLayoutBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange change = CommunityBottomCommonItemLayoutBinding.$ipChange;
        // Cast to plain View, so any view from the dispatcher is returned unchanged; the only
        // argument passed is this instance.
        if (AndroidInstantRuntime.support(change, "-1541731388")) {
            return (View) change.ipc$dispatch("-1541731388", new Object[]{this});
        }
        return null;
    }
}
