/*
 * Wraps a view tree whose root is a FrameLayout, with getRoot as its only method.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class ComponentFilmDetailTipsBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // When the static hook is set and supports this key, the dispatched value is cast to
        // FrameLayout and returned; in every other case the result is null.
        return AndroidInstantRuntime.support(ipChange,"473205161") ? (FrameLayout) ipChange.ipc$dispatch("473205161", new Object[]{this}) : null;
    }
}
