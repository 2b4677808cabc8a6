/*
 * Implements getRoot by returning the RelativeLayout that the static $surgeonFlag dispatcher
 * supplies for key "1", or null when support is not reported.
 */
package com.taobao.movie.android.community.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class FragmentNewCommunityBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "1")) {
            return (RelativeLayout) ipChange.surgeon$dispatch("1", new Object[]{this});
        }
        // No stored root exists to fall back on, hence null.
        return null;
    }
}
