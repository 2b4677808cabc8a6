/*
 * Defines a view binding whose getRoot delegates to the static hook: the runtime checks support
 * for the key, then the dispatcher receives this binding and returns the root.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class CommonLoginBottomViewBinding implements ViewBinding {
    // Patch hook; when supported, calls go to its dispatcher
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange change = $ipChange;
        // The check and the dispatch use an identical key, and the result is cast to LinearLayout,
        // so a dispatcher returning any other type causes ClassCastException.
        return AndroidInstantRuntime.support(change, "1792280363")
                ? (LinearLayout) change.ipc$dispatch("1792280363", new Object[]{this}) : null;
    }
}
