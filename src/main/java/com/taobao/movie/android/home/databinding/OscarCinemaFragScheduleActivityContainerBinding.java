/*
 * Provides a view-binding root taken only from the static $ipChange handler, with the result cast
 * to LinearLayout.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarCinemaFragScheduleActivityContainerBinding implements ViewBinding {
    private static transient IpChange $ipChange;
    @Override
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // The handler receives this binding as its only argument. Whatever ipc$dispatch returns
        // must be a LinearLayout, or the cast throws.
        if (AndroidInstantRuntime.support(ipChange, "-224910303")) {
            return (LinearLayout) ipChange.ipc$dispatch("-224910303", new Object[]{this});
        }
        return null;
    }
}
