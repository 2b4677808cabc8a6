/*
 * A ViewBinding whose getRoot asks a static IpChange handler, gated by AndroidInstantRuntime
 * support for its key, for a root that is then cast to LinearLayout.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class ComponentHomeRecommendComingSoonBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange change = $ipChange;
        // The handler receives this binding as its single argument.
        if (AndroidInstantRuntime.support(change, "-883046667")) {
            return (LinearLayout) change.ipc$dispatch("-883046667", new Object[]{this});
        }
        // Any call made while no handler is installed returns null.
        return null;
    }

}
