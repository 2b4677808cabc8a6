/*
 * ViewBinding whose root is a RecyclerView supplied by the static dispatcher when
 * InstrumentAPI.support accepts key "1"; otherwise getRoot returns null.
 */
package com.taobao.movie.android.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class DiscussAreaViewLayoutBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "1")) {
            // The only argument passed along is this binding instance.
            return (RecyclerView) ipChange.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }
}
