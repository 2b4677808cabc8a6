/*
 * getRoot asks the static $ipChange handler for a root and casts it to LinearLayout. It has no
 * stored view of its own.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarCinemaListFilterItemBinding implements ViewBinding {
    private static transient IpChange $ipChange;
    @Override
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1344515417")) {
            return (LinearLayout) ipChange.ipc$dispatch("-1344515417", new Object[]{this});
        }
        // Reached whenever $ipChange is null or rejects this key, so callers receive null in that
        // case.
        return null;
    }
}
