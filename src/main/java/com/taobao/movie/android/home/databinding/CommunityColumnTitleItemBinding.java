/*
 * Supplies the column title item's root through the static IpChange hook, because the binding
 * holds no view of its own.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class CommunityColumnTitleItemBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange change = CommunityColumnTitleItemBinding.$ipChange;
        // When support accepts the key, the dispatched result is cast to LinearLayout; otherwise
        // execution falls through and the method returns null.
        if (AndroidInstantRuntime.support(change, "-253262779")) {
            return (LinearLayout) change.ipc$dispatch("-253262779", new Object[]{this});
        }
        return null;
    }
}
