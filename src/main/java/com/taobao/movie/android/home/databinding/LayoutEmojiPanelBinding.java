/*
 * View binding whose getRoot hands the call to the static IpChange hook when the runtime supports
 * its key, returning the dispatched result as a plain View.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class LayoutEmojiPanelBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // The key passed here must match the one given to ipc$dispatch, so both calls refer to the
        // same method.
        if (AndroidInstantRuntime.support(ipChange, "-1378446804")) {
            return (View) ipChange.ipc$dispatch("-1378446804", new Object[]{this});
        }
        return null;
    }
}
