/*
 * A root-only ViewBinding without stored views, so any root it returns comes from the
 * instant-runtime patch path.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class FestivalOpenCardDialogBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // The patched value is cast to RelativeLayout when the runtime accepts this key; in every
        // other case the method returns null.
        return AndroidInstantRuntime.support(ipChange, "507380428") ? (RelativeLayout) ipChange.ipc$dispatch("507380428", new Object[]{this}) : null;
    }
}
