/*
 * getRoot forwards to the static $ipChange handler and casts its answer to LinearLayout. It has no
 * other source for a root view.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarCinemaFragScheduleOneActivityContainerBinding implements ViewBinding {
    private static transient IpChange $ipChange;
    @Override
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "324034227")) {
            return (LinearLayout) ipChange.ipc$dispatch("324034227", new Object[]{this});
        }
        // This is the fallback whenever support declines the key. Because no field holds a view,
        // the fallback is null.
        return null;
    }
}
