/*
 * Gets the root view by dispatching to a runtime hook and casting the result to RelativeLayout,
 * returning null when the hook lacks support.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class HasJoinAiyiDialogBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // The hook is asked about the key first; only a positive answer leads to the dispatch with
        // this as argument.
        return AndroidInstantRuntime.support(ipChange, "848073146") ? (RelativeLayout) ipChange.ipc$dispatch("848073146", new Object[]{this}) : null;
    }
}
