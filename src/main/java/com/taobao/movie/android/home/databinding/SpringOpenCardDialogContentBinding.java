/*
 * Supplies the root view, a LinearLayout, of a dialog content layout binding. Only the dispatch
 * hook can produce it, and without the hook the accessor gives back null.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class SpringOpenCardDialogContentBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange ipChange$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$,"281542407")) {
            return (LinearLayout) ipChange$.ipc$dispatch("281542407",new Object[]{this});
        }
        // This fallback runs when the shared static hook is unset or does not support this key, so
        // the binding then exposes no root view.
        return null;
    }
}
