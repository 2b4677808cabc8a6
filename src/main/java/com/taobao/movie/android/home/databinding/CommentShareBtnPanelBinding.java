/*
 * View binding for a button panel whose root is a LinearLayout.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class CommentShareBtnPanelBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // Only when AndroidInstantRuntime.support accepts this key is the call sent to
        // ipc$dispatch, with this as its one argument. The result is then cast to LinearLayout.
        return AndroidInstantRuntime.support(ipChange, "-139104895") ? (LinearLayout) ipChange.ipc$dispatch("-139104895", new Object[]{this}) : null;
    }
}
