/*
 * getRoot yields a CardView produced by the static $surgeonFlag dispatcher for key "1", or null
 * when that key is not supported; there is no other state.
 */
package com.taobao.movie.android.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class DiscussionDetailTopItemLayoutBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "1")) {
            // A reply of another type makes this cast throw ClassCastException.
            return (CardView) ipChange.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }
}
