/*
 * getRoot returns whatever the static $ipChange handler yields for this key, cast to LinearLayout,
 * or null without it.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarCinemaMarkerWindowBinding implements ViewBinding {
    private static transient IpChange $ipChange;
    @Override
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // The handler gets this binding as its only argument. A result of any other class fails at
        // the cast.
        if (AndroidInstantRuntime.support(ipChange, "-371747768")) {
            return (LinearLayout) ipChange.ipc$dispatch("-371747768", new Object[]{this});
        }
        return null;
    }
}
