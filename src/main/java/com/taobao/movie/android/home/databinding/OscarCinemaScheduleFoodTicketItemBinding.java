/*
 * Provides a view-binding root only through the static $ipChange handler, whose result is cast to
 * the custom ScheduleActivityView.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.commonui.vipexchange.ScheduleActivityView;

public final class OscarCinemaScheduleFoodTicketItemBinding implements ViewBinding {
    private static transient IpChange $ipChange;
    @Override
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // The cast narrows to ScheduleActivityView, so the handler must return that class. With no
        // accepting handler the method falls through to null.
        if (AndroidInstantRuntime.support(ipChange, "-582056718")) {
            return (ScheduleActivityView) ipChange.ipc$dispatch("-582056718", new Object[]{this});
        }
        return null;
    }
}
