/*
 * Keeps no views of its own; getRoot hands back the $ipChange handler's result cast to TextView
 * when AndroidInstantRuntime.support accepts its key, and null in every other case.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class WantedDialogMarketTipsItemBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IpChange change = $ipChange;
        return AndroidInstantRuntime.support(change, "-1280386124")
                ? (TextView) change.ipc$dispatch("-1280386124", new Object[]{this}) : null;
    }
}
