/*
 * Retrieves the root as a LinearLayout from the static IpChange hook; the class holds no view
 * field, so without hook support getRoot returns null.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class ActivityMyCouponContainerBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        // The key here must match the one given to dispatch.
        if (AndroidInstantRuntime.support($ipChange, "-6848451")) {
            return (LinearLayout) $ipChange.ipc$dispatch("-6848451", new Object[]{this});
        }
        return null;
    }
}
