/*
 * getRoot yields the static $ipChange handler's result as a LinearLayout when the handler accepts
 * the key, and null otherwise.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarCinemaFragScheduleErrorPageBinding implements ViewBinding {
    private static transient IpChange $ipChange;
    @Override
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-63576922")) {
            return (LinearLayout) ipChange.ipc$dispatch("-63576922", new Object[]{this});
        }
        // There is no stored root view to fall back on, so a missing handler or a rejected key
        // gives callers null.
        return null;
    }
}
