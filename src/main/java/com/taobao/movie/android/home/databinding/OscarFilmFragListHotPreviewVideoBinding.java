/*
 * Stores no view fields. getRoot asks AndroidInstantRuntime.support whether its key is handled by
 * the static $ipChange and, if so, casts the object that ipc$dispatch returns for this to
 * LinearLayout.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarFilmFragListHotPreviewVideoBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "964115861") ? (LinearLayout) ipChange.ipc$dispatch("964115861", new Object[]{this}) : null;
    }
}
