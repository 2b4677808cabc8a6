/*
 * Supplies a view binding that obtains its root only through the static hook, first asking the
 * runtime whether the hook supports the key and then dispatching with this binding.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class CommonOrderAreaSalePresaleItemBinding implements ViewBinding {
    // Patch hook; when supported, calls go to its dispatcher
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange change = $ipChange;
        // Both calls share one key string; the dispatched object must be a LinearLayout, since the
        // cast throws ClassCastException for any other type.
        return AndroidInstantRuntime.support(change, "-752748161")
                ? (LinearLayout) change.ipc$dispatch("-752748161", new Object[]{this}) : null;
    }
}
