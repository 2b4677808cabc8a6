/*
 * Wraps a view whose root is a FilmDetailAnchorTabLayout and exposes only getRoot, which depends
 * on the static IpChange hook.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.app.ui.filmdetail.v2.widget.FilmDetailAnchorTabLayout;

public final class ComponentFilmDetailStickyTabBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // Returns the hook's dispatched result when the hook is set and supports this key, and
        // returns null otherwise.
        return AndroidInstantRuntime.support(ipChange,"2124875819") ? (FilmDetailAnchorTabLayout) ipChange.ipc$dispatch("2124875819", new Object[]{this}) : null;
    }
}
