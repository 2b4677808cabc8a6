/*
 * Supplies the view-binding root for a layout whose root view is a LinearLayout. The root comes
 * only from a runtime dispatch hook, and when no hook handles the call the accessor returns null.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class SheduleActivityViewTipBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        // The static hook is copied into a local once, so the support check and the dispatch below
        // both act on the same object even if the field changes between them.
        IpChange ipChange$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$,"-560777754")) {
            return (LinearLayout) ipChange$.ipc$dispatch("-560777754",new Object[]{this});
        }
        return null;
    }
}
