/*
 * Wraps a view tree whose root is a LinearLayout, offering getRoot alone.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class ComponentFilmDetailTabBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // Yields the hook's dispatched result, cast to LinearLayout, when the hook is set and
        // accepts the key; otherwise it returns null.
        return AndroidInstantRuntime.support(ipChange,"-2058281860") ? (LinearLayout) ipChange.ipc$dispatch("-2058281860", new Object[]{this}) : null;
    }
}
