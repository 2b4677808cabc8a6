/*
 * Provides a view-binding root that can only come from the static $ipChange handler, with the
 * result cast to RelativeLayout.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarCinemaFragPosterGalleryItemBinding implements ViewBinding {
    private static transient IpChange $ipChange;
    @Override
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1264251721")) {
            return (RelativeLayout) ipChange.ipc$dispatch("-1264251721", new Object[]{this});
        }
        // Reached when $ipChange is unset or support rejects the string key. The class holds no
        // view of its own, so getRoot returns null here.
        return null;
    }
}
