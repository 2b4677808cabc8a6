/*
 * A ViewBinding with no view fields and no bind method, so the root view can only come from the
 * $ipChange patch hook.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class ExchangeTicketChooseTipItemBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // If the runtime supports this key, the call goes to ipc$dispatch and the result is cast
        // to FrameLayout; otherwise it returns null.
        return AndroidInstantRuntime.support(ipChange, "1004244907") ? (FrameLayout) ipChange.ipc$dispatch("1004244907", new Object[]{this}) : null;
    }
}
