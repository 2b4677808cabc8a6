/*
 * Exposes a RelativeLayout root for this ViewBinding, resolved only through a static IpChange hook
 * shared across instances.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OrderDetailBestPriceItem1Binding implements ViewBinding {
    private static transient /* synthetic */ IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        // The local copy lets support and dispatch see one hook even if the field changes between
        // the two calls.
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-518590482") ? (RelativeLayout) ipChange.ipc$dispatch("-518590482", new Object[]{this}) : null;
    }
}
