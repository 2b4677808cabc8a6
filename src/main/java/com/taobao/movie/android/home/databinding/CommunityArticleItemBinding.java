/*
 * Returns the article item's root view only when the static IpChange hook accepts this method's
 * key, and otherwise returns null.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class CommunityArticleItemBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange change = CommunityArticleItemBinding.$ipChange;
        // The dispatched value is cast to RelativeLayout, so a hook returning another view type
        // fails with ClassCastException.
        if (AndroidInstantRuntime.support(change, "376709202")) {
            return (RelativeLayout) change.ipc$dispatch("376709202", new Object[]{this});
        }
        return null;
    }
}
