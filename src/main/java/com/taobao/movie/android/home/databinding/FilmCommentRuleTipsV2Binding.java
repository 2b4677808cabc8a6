/*
 * A ViewBinding with only getRoot: it declares no child views and no bind method, so the root
 * comes from the patch hook alone.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class FilmCommentRuleTipsV2Binding implements ViewBinding {
    private static transient IpChange $ipChange;

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // The dispatched result is cast to RelativeLayout when support accepts the key; otherwise
        // the method returns null because no root is stored.
        return AndroidInstantRuntime.support(ipChange, "-1162454303") ? (RelativeLayout) ipChange.ipc$dispatch("-1162454303", new Object[]{this}) : null;
    }
}
