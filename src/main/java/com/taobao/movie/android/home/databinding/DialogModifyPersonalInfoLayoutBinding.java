/*
 * Implements ViewBinding with getRoot as its only member, holding no view fields and offering no
 * bind factory; getRoot asks AndroidInstantRuntime whether the static $ipChange handler supports
 * its key and, if so, returns the dispatched result cast to RelativeLayout.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class DialogModifyPersonalInfoLayoutBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-475895188")) {
            return (RelativeLayout) change.ipc$dispatch("-475895188", new Object[]{this});
        }
        return null;
    }
}
