/*
 * View binding that exposes only a root, and that root is obtained from the dispatch target.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class WidgetSchedulePromotionHorizBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @NonNull
    @Override
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // When supported, the dispatched object is cast to HorizontalScrollView and other types
        // throw ClassCastException; when unsupported, the method returns null.
        return AndroidInstantRuntime.support(ipChange, "482243462")
                ? (HorizontalScrollView) ipChange.ipc$dispatch("482243462", new Object[]{this}) : null;
    }

}
