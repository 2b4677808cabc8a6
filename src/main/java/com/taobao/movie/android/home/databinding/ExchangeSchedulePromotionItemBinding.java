/*
 * Binding type with a LinearLayout root that stores no child views; getRoot is its only method,
 * besides the static $ipChange hook.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class ExchangeSchedulePromotionItemBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange change = ExchangeSchedulePromotionItemBinding.$ipChange;
        // When the hook is accepted for this key by AndroidInstantRuntime.support, ipc$dispatch
        // gets this alone and its value is cast to LinearLayout.
        return AndroidInstantRuntime.support(change, "-1373089415") ? ((LinearLayout)change.ipc$dispatch("-1373089415", new Object[]{this})) : null;
    }
}
