/*
 * getRoot delegates wholly to the static IpChange field: a supporting hook supplies a
 * RelativeLayout, and otherwise the method falls through to null.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class ActivityHomeSecondFloorBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        if (AndroidInstantRuntime.support($ipChange, "-1681188192")) {
            return (RelativeLayout) $ipChange.ipc$dispatch("-1681188192", new Object[]{this});
        }
        // Reached whenever support reports false for this key.
        return null;
    }
}
