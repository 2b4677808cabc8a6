/*
 * A binding with no child fields whose getRoot() returns null, unless the $ipChange hook accepts
 * its key and supplies the root through ipc$dispatch.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class ItemOrderCardBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // The dispatched value is cast to ConstraintLayout, so any other type throws
        // ClassCastException.
        return AndroidInstantRuntime.support(ipChange, "-577992046") ? (ConstraintLayout) ipChange.ipc$dispatch("-577992046", new Object[]{this}) : null;
    }
}
