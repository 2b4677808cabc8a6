/*
 * View binding whose root is a CardView from the AndroidX cardview library.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class LayoutHeartbeatRedPacketBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // The root comes from ipc$dispatch, given this as its sole argument, once
        // AndroidInstantRuntime.support accepts the key, and is cast to CardView.
        return AndroidInstantRuntime.support(ipChange, "-1212718610") ? (CardView) ipChange.ipc$dispatch("-1212718610", new Object[]{this}) : null;
    }
}
