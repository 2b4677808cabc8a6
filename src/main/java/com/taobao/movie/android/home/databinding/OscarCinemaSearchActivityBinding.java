/*
 * getRoot forwards to the static $ipChange handler and casts its result to LinearLayout. Otherwise
 * it returns null.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarCinemaSearchActivityBinding implements ViewBinding {
    private static transient IpChange $ipChange;
    @Override
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "10614165")) {
            return (LinearLayout) ipChange.ipc$dispatch("10614165", new Object[]{this});
        }
        // This is the only path when support declines the key. No field holds a view, so the
        // result is null.
        return null;
    }
}
