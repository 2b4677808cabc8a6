/*
 * Gives a view binding whose root view comes only from the static hook: getRoot asks the runtime
 * whether the hook handles its key, then hands itself to the dispatcher.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class CommonCinemasLoginBinding implements ViewBinding {
    // Patch hook; when supported, calls go to its dispatcher
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange change = $ipChange;
        // One key string serves both the support check and the dispatch, and the dispatched object
        // is cast to LinearLayout, so any other type throws ClassCastException.
        return AndroidInstantRuntime.support(change, "1431517579")
                ? (LinearLayout) change.ipc$dispatch("1431517579", new Object[]{this}) : null;
    }
}
