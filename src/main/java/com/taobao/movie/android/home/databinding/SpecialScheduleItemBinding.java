/*
 * Implements the view-binding root accessor for an item layout rooted in a MoImageView. The view
 * is obtained only through the dispatch hook; otherwise getRoot falls through to null.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.pictures.moimage.MoImageView;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class SpecialScheduleItemBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange ipChange$ = $ipChange;
        // The same string key is given to support and dispatch, and the only argument is this
        // binding. A dispatched result that is not a MoImageView fails the cast with
        // ClassCastException.
        if (AndroidInstantRuntime.support(ipChange$,"355820333")) {
            return (MoImageView) ipChange$.ipc$dispatch("355820333",new Object[]{this});
        }
        return null;
    }
}
