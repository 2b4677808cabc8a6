/*
 * View binding for an order-result mission item rooted at a ConstraintLayout.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class ItemOrderResultUserMissionBinding implements ViewBinding {
    /**
     * One static dispatcher per class, marked transient so that Java serialization leaves it out.
     */
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // The value returned by ipc$dispatch is cast to ConstraintLayout after
        // AndroidInstantRuntime.support accepts the key.
        return AndroidInstantRuntime.support(ipChange, "-1911003188") ? (ConstraintLayout) ipChange.ipc$dispatch("-1911003188", new Object[]{this}) : null;
    }
}
