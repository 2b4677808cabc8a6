/*
 * A ViewBinding that has no child fields or bind method, so getRoot depends only on the patch hook
 * held in $ipChange.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class FestivalCanlendarEmptyBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // A supported key sends the call to ipc$dispatch, and the result is cast to LinearLayout;
        // an unsupported key yields null.
        return AndroidInstantRuntime.support(ipChange, "1528696750") ? (LinearLayout) ipChange.ipc$dispatch("1528696750", new Object[]{this}) : null;
    }
}
