/*
 * View binding whose root view comes only from the dispatch target, with no child views held.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class WidgetSchedulePromotionBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @NonNull
    @Override
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // The cast here is to View, so any view type from the dispatch target is accepted; when
        // the key is unsupported the method returns null.
        if (AndroidInstantRuntime.support(ipChange, "804713136")) {
            return (View) ipChange.ipc$dispatch("804713136", new Object[]{this});
        }
        return null;
    }

}
