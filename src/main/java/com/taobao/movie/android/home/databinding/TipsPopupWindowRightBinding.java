/*
 * Supplies this binding's root view from an IpChange handler in a static field, cast to
 * ConstraintLayout; getRoot yields null when the runtime reports no support.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class TipsPopupWindowRightBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @NonNull
    @Override
    public View getRoot() {
        // Reading the static field into a local once means the check and the call below see the
        // same handler.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1671883259")) {
            return (ConstraintLayout) ipChange.ipc$dispatch("1671883259", new Object[]{this});
        } else {
            return null;
        }
    }
}
