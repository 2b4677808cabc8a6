/*
 * Exposes a layout rooted at a TMSwipeRefreshLayout and keeps no views of its own. getRoot
 * forwards this to the static $ipChange via ipc$dispatch when AndroidInstantRuntime.support
 * accepts its key, and casts the reply to TMSwipeRefreshLayout.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.commonui.widget.TMSwipeRefreshLayout;

public final class OscarFilmFragListBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "817604458") ? (TMSwipeRefreshLayout) ipChange.ipc$dispatch("817604458", new Object[]{this}) : null;
    }
}
