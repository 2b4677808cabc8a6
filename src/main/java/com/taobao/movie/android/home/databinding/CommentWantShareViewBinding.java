/*
 * View binding rooted at a ComboScrollView.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.combolist.scrollview.ComboScrollView;

public final class CommentWantShareViewBinding implements ViewBinding {
    /**
     * A class-wide dispatcher: each getRoot call reads it once into a local before asking
     * AndroidInstantRuntime.support whether to route the call.
     */
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // The dispatched result is cast to ComboScrollView, the root type of this binding.
        return AndroidInstantRuntime.support(ipChange, "961506896") ? (ComboScrollView) ipChange.ipc$dispatch("961506896", new Object[]{this}) : null;
    }
}
