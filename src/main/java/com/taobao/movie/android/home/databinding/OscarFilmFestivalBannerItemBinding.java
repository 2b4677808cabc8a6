/*
 * Exposes a RelativeLayout root and stores no views. getRoot consults
 * AndroidInstantRuntime.support with its key and, when accepted, returns what the static
 * $ipChange's ipc$dispatch produces for an array holding this.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarFilmFestivalBannerItemBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "364781825") ? (RelativeLayout) ipChange.ipc$dispatch("364781825", new Object[]{this}) : null;
    }
}
