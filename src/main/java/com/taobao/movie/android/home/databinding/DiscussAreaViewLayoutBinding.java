/*
 * Binding type whose root is a RecyclerView; it holds no view fields, and getRoot is its one
 * method beside the static $ipChange hook.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class DiscussAreaViewLayoutBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange change = DiscussAreaViewLayoutBinding.$ipChange;
        // When the hook supports this key, ipc$dispatch receives this as its only argument and its
        // result is cast to RecyclerView.
        return AndroidInstantRuntime.support(change, "375232713") ? ((RecyclerView)change.ipc$dispatch("375232713", new Object[]{this})) : null;
    }
}
