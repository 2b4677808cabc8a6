/*
 * Binding type rooted at a LinearLayout, holding no child views and no factory; its only method is
 * getRoot, next to the static $ipChange hook.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class ElectronicItemLayoutBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange change = ElectronicItemLayoutBinding.$ipChange;
        // When AndroidInstantRuntime.support accepts $ipChange here, ipc$dispatch is called with
        // this alone and its result is cast to LinearLayout.
        return AndroidInstantRuntime.support(change, "-1615526574") ? ((LinearLayout)change.ipc$dispatch("-1615526574", new Object[]{this})) : null;
    }
}
