/*
 * Implements ViewBinding through a single getRoot method, with no view fields and no bind factory;
 * getRoot checks with AndroidInstantRuntime whether the static $ipChange handler supports its key
 * and, when it does, returns the dispatched result cast to FrameLayout.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class DialogOrderResultCashBackBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "963000694")) {
            return (FrameLayout) change.ipc$dispatch("963000694", new Object[]{this});
        }
        return null;
    }
}
