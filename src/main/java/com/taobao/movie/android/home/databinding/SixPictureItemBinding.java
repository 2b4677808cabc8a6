/*
 * Gives a ViewBinding with no stored view; getRoot gets a CardView root only through the
 * $surgeonFlag dispatcher.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class SixPictureItemBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Gives null if support for key "1" is false, else the result of dispatching with this, cast
     * to CardView.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "1") ? null : (CardView) surgeon.surgeon$dispatch("1", new Object[]{this});
    }
}
