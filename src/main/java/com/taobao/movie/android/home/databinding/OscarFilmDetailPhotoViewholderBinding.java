/*
 * Exposes a layout rooted at an ImageTagViewWithRadius and keeps no child references. getRoot
 * passes this to ipc$dispatch on the static $ipChange when AndroidInstantRuntime.support accepts
 * the method's key, then casts the reply to ImageTagViewWithRadius.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.commonui.widget.ImageTagViewWithRadius;

public final class OscarFilmDetailPhotoViewholderBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-484855160") ? (ImageTagViewWithRadius) ipChange.ipc$dispatch("-484855160", new Object[]{this}) : null;
    }
}
