/*
 * Binding with no view fields; getRoot asks AndroidInstantRuntime.support whether $ipChange
 * handles its string key, and only then returns the dispatched result as a LinearLayout.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class VideoPlayerDebugLayoutBinding implements ViewBinding {
    /**
     * Static and transient, so every instance shares one handler and Java serialization skips it.
     */
    private static transient IpChange $ipChange;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-359736166") ? (LinearLayout) ipChange.ipc$dispatch("-359736166", new Object[]{this}) : null;
    }
}
