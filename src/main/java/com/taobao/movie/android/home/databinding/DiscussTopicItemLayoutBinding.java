/*
 * Binding type rooted at a ConstraintLayout; it stores no child views, and getRoot is its only
 * method, next to the static $ipChange hook.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class DiscussTopicItemLayoutBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange change = DiscussTopicItemLayoutBinding.$ipChange;
        // When AndroidInstantRuntime.support reports the hook handles this key, ipc$dispatch is
        // passed this alone and the returned object is cast to ConstraintLayout.
        return AndroidInstantRuntime.support(change, "1267570447") ? ((ConstraintLayout)change.ipc$dispatch("1267570447", new Object[]{this})) : null;
    }
}
