/*
 * A ViewBinding shell holding no views, whose getRoot can only return what a patch dispatched
 * through $ipChange supplies.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class FilmCommentRuleTipsBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // A patch that handles this key must return a RelativeLayout for the cast to succeed; with
        // no patch, the result is null.
        return AndroidInstantRuntime.support(ipChange, "117049221") ? (RelativeLayout) ipChange.ipc$dispatch("117049221", new Object[]{this}) : null;
    }
}
