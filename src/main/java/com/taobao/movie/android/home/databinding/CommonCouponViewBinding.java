/*
 * Offers a view binding whose root view is supplied by the static hook's dispatcher once the
 * runtime reports that the hook supports this method's key.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class CommonCouponViewBinding implements ViewBinding {
    // Patch hook; when supported, calls go to its dispatcher
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange change = $ipChange;
        // Only this branch calls the dispatcher, passing the binding itself under the same key as
        // the check.
        if (AndroidInstantRuntime.support(change, "-1722107974")) {
            // The result is cast to plain View, so any view subclass the dispatcher returns is
            // accepted.
            return (View) change.ipc$dispatch("-1722107974", new Object[]{this});
        }
        return null;
    }
}
