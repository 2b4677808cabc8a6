/*
 * Implements getRoot for a dialog binding whose root view is a TrackerFrameLayout2. The view is
 * fetched through the dispatch hook keyed by a string, with null as the fallback result.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.app.order.ui.widget.TrackerFrameLayout2;

public final class SpringOpenCardDialogBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange ipChange$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$,"806473010")) {
            // The hook receives an array holding only this binding and returns an Object. That
            // result is cast to TrackerFrameLayout2, so a wrongly typed result throws
            // ClassCastException before it reaches the caller.
            return (TrackerFrameLayout2) ipChange$.ipc$dispatch("806473010",new Object[]{this});
        }
        return null;
    }
}
