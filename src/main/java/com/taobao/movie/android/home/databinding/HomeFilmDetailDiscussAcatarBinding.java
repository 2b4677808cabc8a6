/*
 * Exposes the root view of a view binding: getRoot reads the static ISurgeon hook and, when
 * InstrumentAPI.support accepts key "1", returns the object dispatched with this binding cast to
 * MoImageView, else null.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class HomeFilmDetailDiscussAcatarBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1") ? (MoImageView) surgeon.surgeon$dispatch("1", new Object[]{this})
                : null;
    }

}
