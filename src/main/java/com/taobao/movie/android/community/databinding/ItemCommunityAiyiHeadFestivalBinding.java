/*
 * Binding that exposes a CardView root solely through the static $surgeonFlag dispatcher; when
 * support for key "1" is absent, getRoot returns null.
 */
package com.taobao.movie.android.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class ItemCommunityAiyiHeadFestivalBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "1")) {
            // If the dispatcher returns an object that is not a CardView, this cast throws
            // ClassCastException.
            return (CardView) ipChange.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }
}
