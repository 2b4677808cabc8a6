/*
 * Provides the view-binding root for a popup layout whose root is a FrameLayout. It asks the
 * shared dispatch hook for the view and returns null when the hook is absent or declines.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class SpecialSchedulePopupwindowBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange ipChange$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$,"-1934477237")) {
            return (FrameLayout) ipChange$.ipc$dispatch("-1934477237",new Object[]{this});
        }
        // This path runs whenever $ipChange is null or support rejects the key, so callers must be
        // ready for a null root here.
        return null;
    }
}
