/*
 * Provides a view binding whose root is obtained through the static hook: the runtime first
 * confirms the hook supports the key, and the dispatcher then returns the root for this binding.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class CommonCouponLuckItemBinding implements ViewBinding {
    // Patch hook; when supported, calls go to its dispatcher
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange change = $ipChange;
        // Unlike the LinearLayout bindings, the dispatched result is cast to ConstraintLayout, so
        // the dispatcher must return that type or ClassCastException is thrown; both calls use one
        // key.
        return AndroidInstantRuntime.support(change, "784572568")
                ? (ConstraintLayout) change.ipc$dispatch("784572568", new Object[]{this}) : null;
    }
}
