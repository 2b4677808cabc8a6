/*
 * Implements ViewBinding with only getRoot. Its result comes from the static IpChange hook and is
 * cast to the androidx legacy Space widget.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarFilmDetailBlankBlockBinding implements ViewBinding {
    /**
     * This static, transient hook is common to every instance. getRoot forwards this instance in a
     * one-element array when support reports the key.
     */
    private static transient IpChange $ipChange;

    @NonNull
    @Override
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // Returns null unless a patch handles this call.
        return AndroidInstantRuntime.support(ipChange, "-1479716186") ? (Space)ipChange.ipc$dispatch("-1479716186", new Object[]{this}) : null;
    }
}
