/*
 * Supplies a view binding root through the instant-patch hook alone, falling back to null when no
 * patch handles the call.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarCinemaActivityCinemalistAmapBinding implements ViewBinding {
    // Instant-patch hook; when set, calls are redirected to it.
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        // Copying the static hook into a local keeps the support check and the dispatch on one
        // instance.
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "610722672")) {
            return (RelativeLayout) change.ipc$dispatch("610722672", new Object[]{this});
        }
        return null;
    }

}
