/*
 * ViewBinding whose root is a single MoImageView; getRoot gets it only from the static ISurgeon
 * hook, dispatched with key "1", and casts it to MoImageView.
 */
package com.taobao.movie.android.bricks.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class ViewGroupBookingMemberBinding implements ViewBinding {
    /**
     * Class-wide hook; getRoot reads it into a local before asking InstrumentAPI whether key "1"
     * is supported.
     */
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        Object instance = InstrumentAPI.support(surgeon, "1") ? surgeon.surgeon$dispatch("1", new Object[]{this}) : null;
        return (MoImageView) instance;
    }
}
