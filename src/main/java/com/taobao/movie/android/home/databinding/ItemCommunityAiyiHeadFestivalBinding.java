/*
 * Provides the ViewBinding root for this item: getRoot hands the call to the $ipChange hook's
 * ipc$dispatch and casts the result to CardView whenever AndroidInstantRuntime.support accepts the
 * hook for its key.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class ItemCommunityAiyiHeadFestivalBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-1022784687") ? (CardView) ipChange.ipc$dispatch("-1022784687", new Object[]{this}) : null;
    }
}
