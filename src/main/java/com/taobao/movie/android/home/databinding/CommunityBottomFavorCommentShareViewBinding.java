/*
 * Resolves the root view of the favor, comment and share bar solely through the static IpChange
 * hook, yielding null when the hook declines.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class CommunityBottomFavorCommentShareViewBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange change = CommunityBottomFavorCommentShareViewBinding.$ipChange;
        // The dispatcher receives this instance and must return a LinearLayout, because the cast
        // otherwise throws ClassCastException.
        if (AndroidInstantRuntime.support(change, "1870938216")) {
            return (LinearLayout) change.ipc$dispatch("1870938216", new Object[]{this});
        }
        return null;
    }
}
