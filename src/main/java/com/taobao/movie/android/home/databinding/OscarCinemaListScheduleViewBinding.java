/*
 * Provides a view-binding root that comes solely from the static $ipChange handler, cast to
 * LinearLayout.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarCinemaListScheduleViewBinding implements ViewBinding {
    private static transient IpChange $ipChange;
    @Override
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // When support accepts the key, ipc$dispatch is called with this binding alone, and its
        // result must be a LinearLayout.
        if (AndroidInstantRuntime.support(ipChange, "-10696808")) {
            return (LinearLayout) ipChange.ipc$dispatch("-10696808", new Object[]{this});
        }
        return null;
    }
}
