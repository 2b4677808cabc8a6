/*
 * View binding that exposes a single root and no child views; that root is whatever the dispatch
 * target supplies.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.google.android.material.card.MaterialCardView;

public final class LayoutHomeGreetingTipBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @NonNull
    @Override
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // With the key supported, the dispatched value is cast to MaterialCardView and any other
        // type throws ClassCastException; without support the result is null.
        return AndroidInstantRuntime.support(ipChange, "-1242184075")
                ? (MaterialCardView) ipChange.ipc$dispatch("-1242184075", new Object[]{this}) : null;
    }

}
