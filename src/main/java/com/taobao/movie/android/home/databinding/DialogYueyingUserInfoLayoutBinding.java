/*
 * Implements ViewBinding through one getRoot method, holding no view fields and no bind factory;
 * getRoot checks with AndroidInstantRuntime whether the static $ipChange handler supports its key
 * and, when it does, returns the dispatched result cast to RelativeLayout.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class DialogYueyingUserInfoLayoutBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "860027203")) {
            return (RelativeLayout) change.ipc$dispatch("860027203", new Object[]{this});
        }
        return null;
    }
}
