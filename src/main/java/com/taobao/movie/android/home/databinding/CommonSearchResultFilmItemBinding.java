/*
 * Returns the root view of a search-result film item binding by forwarding to the static IpChange
 * hook when AndroidInstantRuntime.support accepts this method's key; the class holds no view of
 * its own.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class CommonSearchResultFilmItemBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange change = CommonSearchResultFilmItemBinding.$ipChange;
        if (AndroidInstantRuntime.support(change, "1773004640")) {
            return (LinearLayout) change.ipc$dispatch("1773004640", new Object[]{this});
        }
        // Reached when the hook does not take the call, so the result is null because no root
        // field exists here.
        return null;
    }
}
