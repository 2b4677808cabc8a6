/*
 * Holds no view references and implements only getRoot. getRoot asks AndroidInstantRuntime.support
 * whether the static $ipChange handles its key and, if so, returns the dispatched object cast to
 * LinearLayout.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarFilmDetailProfileBlockBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "640981222") ? (LinearLayout) ipChange.ipc$dispatch("640981222", new Object[]{this}) : null;
    }
}
