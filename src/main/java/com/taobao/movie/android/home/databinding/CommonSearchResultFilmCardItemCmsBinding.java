/*
 * Gives a view binding whose root view is whatever the static hook's dispatcher returns after the
 * runtime confirms support for this method's key, with the binding itself as argument.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class CommonSearchResultFilmCardItemCmsBinding implements ViewBinding {
    // Patch hook; when supported, calls go to its dispatcher
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange change = $ipChange;
        // The key in the support check must equal the dispatched key, and the result is cast to
        // LinearLayout, so a differently typed return throws ClassCastException.
        return AndroidInstantRuntime.support(change, "2061579823")
                ? (LinearLayout) change.ipc$dispatch("2061579823", new Object[]{this}) : null;
    }
}
