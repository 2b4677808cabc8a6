/*
 * Implements ViewBinding with only getRoot. The result comes from the static IpChange hook and is
 * cast to FilmRoleItemWithRadius, so the dispatched object must be that widget type.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.app.oscar.ui.widget.FilmRoleItemWithRadius;

public final class OscarFilmDetailArtisteViewholderBinding implements ViewBinding {
    /**
     * This static hook is shared by all instances. The dispatched result is cast to
     * FilmRoleItemWithRadius, and any other object type fails with ClassCastException.
     */
    private static transient IpChange $ipChange;

    @NonNull
    @Override
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // Returns null unless a patch handles this call.
        return AndroidInstantRuntime.support(ipChange, "2130115689") ? (FilmRoleItemWithRadius)ipChange.ipc$dispatch("2130115689", new Object[]{this}) : null;
    }
}
