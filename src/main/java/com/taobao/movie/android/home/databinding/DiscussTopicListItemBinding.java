/*
 * Binding type with a RelativeLayout root, no view fields and no factory; its sole method is
 * getRoot, beside the static $ipChange hook.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class DiscussTopicListItemBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange change = DiscussTopicListItemBinding.$ipChange;
        // If $ipChange supports this key, ipc$dispatch runs with this as the only argument and its
        // result is cast to RelativeLayout.
        return AndroidInstantRuntime.support(change, "1023698418") ? ((RelativeLayout)change.ipc$dispatch("1023698418", new Object[]{this})) : null;
    }
}
