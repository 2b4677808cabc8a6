/*
 * Hands getRoot for the comment main tab item to the static IpChange hook and returns null when
 * the hook does not take the call.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class CommunityCommentMainTabItemBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange change = CommunityCommentMainTabItemBinding.$ipChange;
        // The dispatcher gets this instance as its only argument, and its result is cast to
        // LinearLayout before being returned.
        if (AndroidInstantRuntime.support(change, "658080150")) {
            return (LinearLayout) change.ipc$dispatch("658080150", new Object[]{this});
        }
        return null;
    }
}
