/*
 * Exposes a root view for the used-phone item layout through the static IpChange hook, with
 * nothing stored locally.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class CommonUsedPhoneItemBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange change = CommonUsedPhoneItemBinding.$ipChange;
        // The hook's return value is cast to LinearLayout, so any other type from the dispatcher
        // fails with ClassCastException; without the hook the method yields null.
        if (AndroidInstantRuntime.support(change, "1987347862")) {
            return (LinearLayout) change.ipc$dispatch("1987347862", new Object[]{this});
        }
        return null;
    }
}
