/*
 * Provides a view-binding root that comes only from the static $ipChange handler, cast to
 * ConstraintLayout.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarCommonCommentImglistBinding implements ViewBinding {
    private static transient IpChange $ipChange;
    @Override
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // The handler gets this binding as its only argument. Its result must be a
        // ConstraintLayout for the cast to succeed.
        if (AndroidInstantRuntime.support(ipChange, "1794351684")) {
            return (ConstraintLayout) ipChange.ipc$dispatch("1794351684", new Object[]{this});
        }
        return null;
    }
}
