/*
 * Provides a view-binding root that only the static $ipChange handler can supply, cast to
 * ConstraintLayout.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarCinemasPageListItemBinding implements ViewBinding {
    private static transient IpChange $ipChange;
    @Override
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // The handler receives this instance alone. Its return value must be a ConstraintLayout,
        // or the cast throws ClassCastException.
        if (AndroidInstantRuntime.support(ipChange, "2028292117")) {
            return (ConstraintLayout) ipChange.ipc$dispatch("2028292117", new Object[]{this});
        }
        return null;
    }
}
