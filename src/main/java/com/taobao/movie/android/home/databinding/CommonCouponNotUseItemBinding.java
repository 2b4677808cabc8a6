/*
 * Makes a view binding that delegates getRoot entirely to the static hook, asking the runtime
 * whether the hook supports its key before dispatching with this binding as argument.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class CommonCouponNotUseItemBinding implements ViewBinding {
    // Patch hook; when supported, calls go to its dispatcher
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange change = $ipChange;
        // The support check and the dispatch must use the same key string; the returned object is
        // cast to LinearLayout, and any other type throws ClassCastException.
        return AndroidInstantRuntime.support(change, "1833041873")
                ? (LinearLayout) change.ipc$dispatch("1833041873", new Object[]{this}) : null;
    }
}
