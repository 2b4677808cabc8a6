/*
 * View binding for a layout with a LinearLayout root, whose getRoot routes through the static
 * IpChange hook whenever the runtime supports that method's key.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class LayoutCommentReplyEditBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // If support accepts this key, ipc$dispatch is called with this instance as its only
        // argument, and its result is cast to LinearLayout before it is returned.
        return AndroidInstantRuntime.support(ipChange, "-1580759592") ? (LinearLayout) ipChange.ipc$dispatch("-1580759592", new Object[]{this}) : null;
    }
}
