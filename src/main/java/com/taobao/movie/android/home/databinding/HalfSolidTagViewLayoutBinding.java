/*
 * Returns this binding's root view through a runtime hook, cast only to View, or null when the
 * hook does not claim the call.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class HalfSolidTagViewLayoutBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // Reading the static hook into a local lets the check and the dispatch use one reference.
        return AndroidInstantRuntime.support(ipChange, "1791522517") ? (View) ipChange.ipc$dispatch("1791522517", new Object[]{this}) : null;
    }
}
