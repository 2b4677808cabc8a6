/*
 * Implements ViewBinding's getRoot by forwarding to the static dispatcher and casting to
 * RelativeLayout, returning null when InstrumentAPI.support declines key "1".
 */
package com.taobao.movie.android.community.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class DiscussTopicListItemBinding implements ViewBinding {
    /**
     * One static field serves all instances; the code in this class reads it but never writes it.
     */
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "1")) {
            return (RelativeLayout) ipChange.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }
}
