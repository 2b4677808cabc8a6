/*
 * Gives the battle item binding a getRoot that is answered by the static IpChange hook, with null
 * as the fallback.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class CommunityBattleItemBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange change = CommunityBattleItemBinding.$ipChange;
        // The hook's result must be a FrameLayout because of the cast; no view is stored here to
        // return when support declines.
        if (AndroidInstantRuntime.support(change, "-2126188321")) {
            return (FrameLayout) change.ipc$dispatch("-2126188321", new Object[]{this});
        }
        return null;
    }
}
