/*
 * Implements ViewBinding with getRoot as its only member and no view fields or bind factory;
 * getRoot asks AndroidInstantRuntime whether the static $ipChange handler supports its key and, if
 * so, returns the dispatched result cast to LinearLayout.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class DialogScratchViewBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "846443060")) {
            return (LinearLayout) change.ipc$dispatch("846443060", new Object[]{this});
        }
        return null;
    }
}
