/*
 * View binding whose root view is typed as a LinearLayout.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class ActivityFilmCommentPreviewBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // The root comes from ipc$dispatch, which gets this as its only argument, once
        // AndroidInstantRuntime.support accepts $ipChange with this method's key. The cast fixes
        // the type.
        return AndroidInstantRuntime.support(ipChange, "216861077") ? (LinearLayout) ipChange.ipc$dispatch("216861077", new Object[]{this}) : null;
    }
}
