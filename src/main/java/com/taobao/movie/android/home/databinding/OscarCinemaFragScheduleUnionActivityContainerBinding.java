/*
 * Provides a view-binding root only through the static $ipChange handler, with the result cast to
 * LinearLayout.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarCinemaFragScheduleUnionActivityContainerBinding implements ViewBinding {
    private static transient IpChange $ipChange;
    @Override
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // The string key identifies this getRoot to support. The handler gets this instance as its
        // sole argument.
        if (AndroidInstantRuntime.support(ipChange, "1866907754")) {
            return (LinearLayout) ipChange.ipc$dispatch("1866907754", new Object[]{this});
        }
        return null;
    }
}
