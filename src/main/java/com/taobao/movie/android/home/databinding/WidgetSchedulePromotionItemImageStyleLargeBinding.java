/*
 * View binding without child views; its single accessor returns the root obtained from the
 * dispatch target.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class WidgetSchedulePromotionItemImageStyleLargeBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @NonNull
    @Override
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // The dispatched object is narrowed to RelativeLayout, so another type throws
        // ClassCastException; without support for the key the method returns null.
        return AndroidInstantRuntime.support(ipChange, "-1182654724")
                ? (RelativeLayout) ipChange.ipc$dispatch("-1182654724", new Object[]{this}) : null;
    }

}
