/*
 * Implements ViewBinding by routing getRoot through the instant-patch hook, with null as the
 * result when no patch applies.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarCinemaAppraiseOverviewBinding implements ViewBinding {
    // Instant-patch hook; when set, calls are redirected to it.
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange change = $ipChange;
        // The same key string is used for the support check and the dispatch, so changing one
        // requires changing the other.
        if (AndroidInstantRuntime.support(change, "256702210")) {
            return (LinearLayout) change.ipc$dispatch("256702210", new Object[]{this});
        }
        return null;
    }

}
