/*
 * Implements a view binding in which getRoot never builds a view itself; the root is whatever the
 * static hook's dispatcher returns for this method's key.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class CommonCouponExchangeItemBinding implements ViewBinding {
    // Patch hook; when supported, calls go to its dispatcher
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange change = $ipChange;
        // The binding passes itself as the only dispatch argument, and the check and the dispatch
        // share one key; a result that is not a LinearLayout fails the cast with
        // ClassCastException.
        return AndroidInstantRuntime.support(change, "1047383808")
                ? (LinearLayout) change.ipc$dispatch("1047383808", new Object[]{this}) : null;
    }
}
