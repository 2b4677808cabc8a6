/*
 * Returns the root StateLayout of an item layout binding through a dispatch hook. The hook is
 * checked first and then called with the same key, and getRoot returns null when the check fails.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.statemanager.StateLayout;

public final class StateManagerItemBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange ipChange$ = $ipChange;
        // The dispatched Object is cast to StateLayout and returned as a plain View. The cast
        // still enforces the StateLayout type at runtime and throws ClassCastException on a
        // mismatch.
        if (AndroidInstantRuntime.support(ipChange$,"274902056")) {
            return (StateLayout) ipChange$.ipc$dispatch("274902056",new Object[]{this});
        }
        return null;
    }
}
