/*
 * Binding for a LinearLayout-rooted item, going by the cast; it holds no views, and getRoot
 * returns the shared static hook's dispatched result when AndroidInstantRuntime reports support.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarNaugthyVideoItemLayoutBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        // One read of the field serves both the check and the call.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "703978213")) {
            return (LinearLayout) ipChange.ipc$dispatch("703978213", new Object[]{this});
        }
        return null;
    }
}
