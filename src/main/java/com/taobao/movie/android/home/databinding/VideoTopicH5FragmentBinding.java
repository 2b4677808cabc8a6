/*
 * Binding whose getRoot hands itself to the shared $ipChange handler under a fixed key, casting
 * the reply to LinearLayout, and returns null when support declines that key.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class VideoTopicH5FragmentBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // When support declines the key, the ternary yields null without touching the handler.
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-27240342") ? (LinearLayout) ipChange.ipc$dispatch("-27240342", new Object[]{this}) : null;
    }
}
