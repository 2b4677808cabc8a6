/*
 * Gives a view binding its root view by forwarding getRoot to the dispatcher held in the static
 * $ipChange field.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OrderingHeaderViewBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @NonNull
    @Override
    public View getRoot() {
        // The field is copied to a local so the support check and the dispatch both use the same
        // dispatcher, and the method returns null when that check fails.
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "215480472") ? (RelativeLayout) ipChange.ipc$dispatch("215480472", new Object[]{this}) : null;
    }
}
