/*
 * ViewBinding with a RelativeLayout root; getRoot passes this instance to the static ISurgeon hook
 * under key "1" and casts the returned object to RelativeLayout.
 */
package com.taobao.movie.android.bricks.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class ViewMovieRefreshHeaderBinding implements ViewBinding {
    /**
     * Static hook common to all instances; read once per getRoot call so the check and the
     * dispatch use the same reference.
     */
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        Object instance = InstrumentAPI.support(surgeon, "1") ? surgeon.surgeon$dispatch("1", new Object[]{this}) : null;
        return (RelativeLayout) instance;
    }
}
