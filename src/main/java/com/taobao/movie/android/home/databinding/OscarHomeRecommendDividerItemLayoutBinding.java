/*
 * Binding for a layout whose root, going by the cast, is a ConstraintLayout; it keeps no child
 * views, and getRoot returns the shared hook's dispatched result when support is reported.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarHomeRecommendDividerItemLayoutBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        // Local copy keeps the support check and the dispatch on one hook value.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "39606128")) {
            return (ConstraintLayout) ipChange.ipc$dispatch("39606128", new Object[]{this});
        }
        return null;
    }
}
