/*
 * Provides the root view of a view binding by routing getRoot through the dispatcher held in the
 * static $ipChange field.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OrderingUnionCardTiplayoutBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @NonNull
    @Override
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // When support reports false for this key, nothing is dispatched and the method returns
        // null rather than a RelativeLayout.
        return AndroidInstantRuntime.support(ipChange, "2126762636") ? (RelativeLayout) ipChange.ipc$dispatch("2126762636", new Object[]{this}) : null;
    }
}
