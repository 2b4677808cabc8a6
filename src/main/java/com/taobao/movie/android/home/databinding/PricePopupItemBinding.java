/*
 * Provides the ViewBinding root for a price popup item by handing the lookup to a static IpChange
 * handler, yielding null when the runtime reports no support for its key.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class PricePopupItemBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @NonNull
    @Override
    public View getRoot() {
        // Copied into a local so the support check and the dispatch use the same handler.
        IpChange change = $ipChange;
        return AndroidInstantRuntime.support(change, "-1866048135")
                ? (ConstraintLayout) change.ipc$dispatch("-1866048135", new Object[]{this}) : null;
    }
}
