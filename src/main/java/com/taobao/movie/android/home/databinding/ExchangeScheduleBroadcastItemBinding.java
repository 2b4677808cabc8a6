/*
 * Binding type rooted at a LinearLayout, with no view fields and no factory; its one method is
 * getRoot, next to the static $ipChange hook.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class ExchangeScheduleBroadcastItemBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange change = ExchangeScheduleBroadcastItemBinding.$ipChange;
        // If $ipChange handles this key, ipc$dispatch is invoked with this as the only argument
        // and the result is cast to LinearLayout.
        return AndroidInstantRuntime.support(change, "-1680864617") ? ((LinearLayout)change.ipc$dispatch("-1680864617", new Object[]{this})) : null;
    }
}
