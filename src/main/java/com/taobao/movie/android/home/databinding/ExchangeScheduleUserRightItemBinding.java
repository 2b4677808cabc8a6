/*
 * Binding type whose root is a LinearLayout, holding no view fields or inflate method; its single
 * method is getRoot, next to the static $ipChange hook.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class ExchangeScheduleUserRightItemBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange change = ExchangeScheduleUserRightItemBinding.$ipChange;
        // If AndroidInstantRuntime.support accepts $ipChange for the key, the call goes through
        // ipc$dispatch with this and the result is cast to LinearLayout.
        return AndroidInstantRuntime.support(change, "1759258343") ? ((LinearLayout)change.ipc$dispatch("1759258343", new Object[]{this})) : null;
    }
}
