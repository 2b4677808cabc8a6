/*
 * Provides getRoot for the user-nick widget binding, delegating to the static IpChange hook when
 * it accepts this method's key.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class CommonWidgetUserNickBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange change = CommonWidgetUserNickBinding.$ipChange;
        if (AndroidInstantRuntime.support(change, "-1583247807")) {
            return (View) change.ipc$dispatch("-1583247807", new Object[]{this});
        }
        // No view is kept by this class, so the fallback when the hook declines is null.
        return null;
    }
}
