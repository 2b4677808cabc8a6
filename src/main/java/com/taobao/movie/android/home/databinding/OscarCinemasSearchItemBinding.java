/*
 * Provides a view-binding root obtained only from the static $ipChange handler and cast to
 * RelativeLayout.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarCinemasSearchItemBinding implements ViewBinding {
    private static transient IpChange $ipChange;
    @Override
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // support is consulted on every call, so the result follows whichever handler is installed
        // in $ipChange at that moment.
        if (AndroidInstantRuntime.support(ipChange, "-1238238561")) {
            return (RelativeLayout) ipChange.ipc$dispatch("-1238238561", new Object[]{this});
        }
        return null;
    }
}
