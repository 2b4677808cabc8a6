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

public final class OscarCinemaGroupListviewChildItemBinding implements ViewBinding {
    private static transient IpChange $ipChange;
    @Override
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // The handler is read once into a local before the check, so the same instance is both
        // tested and called.
        if (AndroidInstantRuntime.support(ipChange, "2086536452")) {
            return (RelativeLayout) ipChange.ipc$dispatch("2086536452", new Object[]{this});
        }
        return null;
    }
}
