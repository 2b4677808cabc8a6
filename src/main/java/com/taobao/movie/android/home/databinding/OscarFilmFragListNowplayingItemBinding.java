/*
 * Exposes a RelativeLayout-rooted layout and holds no children. getRoot passes a one-element array
 * containing this to ipc$dispatch on the static $ipChange, once AndroidInstantRuntime.support
 * accepts its key, and casts the result to RelativeLayout.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarFilmFragListNowplayingItemBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "1626628773") ? (RelativeLayout) ipChange.ipc$dispatch("1626628773", new Object[]{this}) : null;
    }
}
