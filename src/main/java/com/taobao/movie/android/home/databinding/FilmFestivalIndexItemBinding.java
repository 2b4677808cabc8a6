/*
 * A ViewBinding declaring no child views, so getRoot can produce a root only when the
 * instant-runtime hook dispatches the call.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class FilmFestivalIndexItemBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // If AndroidInstantRuntime.support accepts this key, the call is dispatched and the result
        // is cast to LinearLayout; otherwise null is returned.
        return AndroidInstantRuntime.support(ipChange, "1338294822") ? (LinearLayout) ipChange.ipc$dispatch("1338294822", new Object[]{this}) : null;
    }
}
