/*
 * View binding that holds no views and gets its root solely from the dispatch target.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarMixPageFragmentBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @NonNull
    @Override
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // The dispatched result must be a CoordinatorLayout, or the cast throws
        // ClassCastException; with the key unsupported the method gives null.
        return AndroidInstantRuntime.support(ipChange, "356739412")
                ? (CoordinatorLayout) ipChange.ipc$dispatch("356739412", new Object[]{this}) : null;
    }

}
