/*
 * Binding for a RelativeLayout-rooted item, going by the cast; it keeps no views, and getRoot
 * returns the static hook's dispatched result when AndroidInstantRuntime reports support for it.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarMemberCardInfoItemBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        // Copied once so the check and the dispatch agree on the hook.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1825030449")) {
            return (RelativeLayout) ipChange.ipc$dispatch("1825030449", new Object[]{this});
        }
        return null;
    }
}
