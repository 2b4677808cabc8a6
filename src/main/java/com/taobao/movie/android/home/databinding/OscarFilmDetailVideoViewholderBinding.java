/*
 * Exposes a layout rooted at a VideoTagView without holding any child views. getRoot forwards this
 * to ipc$dispatch on the static $ipChange whenever AndroidInstantRuntime.support accepts the key,
 * and casts the dispatched value to VideoTagView.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.common.widget.VideoTagView;

public final class OscarFilmDetailVideoViewholderBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-1525886883") ? (VideoTagView) ipChange.ipc$dispatch("-1525886883", new Object[]{this}) : null;
    }
}
