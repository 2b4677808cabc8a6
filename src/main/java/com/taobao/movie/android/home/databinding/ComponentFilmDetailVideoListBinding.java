/*
 * Wraps a view whose root is a VideoTagViewV2 and exposes it only through getRoot.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.app.ui.filmdetail.v2.component.video.VideoTagViewV2;

public final class ComponentFilmDetailVideoListBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // Without a hook that accepts this key, getRoot returns null. With one, the dispatched
        // object is cast to VideoTagViewV2 and returned.
        return AndroidInstantRuntime.support(ipChange,"1738315010") ? (VideoTagViewV2) ipChange.ipc$dispatch("1738315010", new Object[]{this}) : null;
    }
}
