/*
 * Binding type whose root is a CardView; it keeps no child views, and getRoot is its only method
 * besides the static $ipChange hook.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class DiscussionDetailTopItemLayoutBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange change = DiscussionDetailTopItemLayoutBinding.$ipChange;
        // When AndroidInstantRuntime.support accepts the hook for the key, the call goes through
        // ipc$dispatch with this and the result is cast to CardView.
        return AndroidInstantRuntime.support(change, "-1571665596") ? ((CardView)change.ipc$dispatch("-1571665596", new Object[]{this})) : null;
    }
}
