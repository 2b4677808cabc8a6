/*
 * Provides a ViewBinding whose root comes only through a static IpChange hook, and no view is
 * stored in the instance.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.app.order.ui.widget.TrackerFrameLayout2;

public final class MultipleListCinemaFilterPopContainerBinding implements ViewBinding {
    private static transient /* synthetic */ IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // If support rejects the hook and key, this returns null; otherwise the dispatched result
        // is cast to TrackerFrameLayout2.
        return AndroidInstantRuntime.support(ipChange, "1770005370") ? (TrackerFrameLayout2) ipChange.ipc$dispatch("1770005370", new Object[]{this}) : null;
    }
}
