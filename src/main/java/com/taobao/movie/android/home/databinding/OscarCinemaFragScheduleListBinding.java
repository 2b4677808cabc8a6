/*
 * Provides a view-binding root that is produced only by the static $ipChange handler and cast to
 * RelativeLayout.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarCinemaFragScheduleListBinding implements ViewBinding {
    private static transient IpChange $ipChange;
    @Override
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // support is checked on every call, so installing or clearing $ipChange changes the result
        // without recreating the binding.
        if (AndroidInstantRuntime.support(ipChange, "-405924066")) {
            return (RelativeLayout) ipChange.ipc$dispatch("-405924066", new Object[]{this});
        }
        return null;
    }
}
