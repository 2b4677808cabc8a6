/*
 * Binding type rooted at a LinearLayout, with no view fields or factory; its only method is
 * getRoot, beside the static $ipChange hook.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class DiscussDetailActivityBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange change = DiscussDetailActivityBinding.$ipChange;
        // Once AndroidInstantRuntime.support accepts $ipChange for the key, ipc$dispatch is called
        // with this and its value is cast to LinearLayout.
        return AndroidInstantRuntime.support(change, "1622200157") ? ((LinearLayout)change.ipc$dispatch("1622200157", new Object[]{this})) : null;
    }
}
