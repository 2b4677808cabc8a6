/*
 * Gives a ViewBinding whose RelativeLayout root is fetched through a static IpChange hook instead
 * of a stored field.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OrderContainerBinding implements ViewBinding {
    /**
     * Class-wide hook read by getRoot, so every instance sees the same value.
     */
    private static transient /* synthetic */ IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "1956674405") ? (RelativeLayout) ipChange.ipc$dispatch("1956674405", new Object[]{this}) : null;
    }
}
