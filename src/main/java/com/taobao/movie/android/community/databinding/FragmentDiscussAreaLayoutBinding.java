/*
 * getRoot forwards to the static dispatcher for a FrameLayout root and falls back to null; there
 * is no inflation or view lookup here.
 */
package com.taobao.movie.android.community.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class FragmentDiscussAreaLayoutBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        // One read of the static field keeps the checked and the called dispatcher the same.
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "1")) {
            return (FrameLayout) ipChange.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }
}
