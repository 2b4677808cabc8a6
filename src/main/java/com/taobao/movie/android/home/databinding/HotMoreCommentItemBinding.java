/*
 * Fetches the root view via a runtime hook and casts it to LinearLayout, falling back to null if
 * the hook does not support the call.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class HotMoreCommentItemBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // The same key goes to the support check and the dispatch, with this as the only argument
        // passed.
        return AndroidInstantRuntime.support(ipChange, "1837953673") ? (LinearLayout) ipChange.ipc$dispatch("1837953673", new Object[]{this}) : null;
    }
}
