/*
 * Binding whose getRoot defers entirely to the static $surgeonFlag dispatcher, casting its result
 * to HorizontalScrollView; there are no view fields.
 */
package com.taobao.movie.android.community.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class CommunityTabViewBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "1")) {
            return (HorizontalScrollView) ipChange.surgeon$dispatch("1", new Object[]{this});
        }
        // Reached when InstrumentAPI.support returns false for key "1"; no view is built here, so
        // the result is null.
        return null;
    }
}
