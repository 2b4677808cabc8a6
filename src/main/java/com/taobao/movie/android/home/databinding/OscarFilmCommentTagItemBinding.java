/*
 * Implements ViewBinding with only getRoot. Its result comes entirely from the static IpChange
 * hook and is cast to LinearLayout when that hook takes the call.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarFilmCommentTagItemBinding implements ViewBinding {
    /**
     * Static and transient, so one hook is shared by every instance. getRoot copies it into a
     * local once and then tests that local.
     */
    private static transient IpChange $ipChange;

    @NonNull
    @Override
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // Returns null unless a patch handles this call.
        return AndroidInstantRuntime.support(ipChange, "-884004609") ? (LinearLayout)ipChange.ipc$dispatch("-884004609", new Object[]{this}) : null;
    }
}
