/*
 * Exposes the root view of a view binding: getRoot returns the object dispatched through the
 * static ISurgeon hook for key "1", cast to RoundedTextView, when InstrumentAPI.support accepts
 * it, otherwise null.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.RoundedTextView;

public final class HomeItemTicketNormalShareLabelBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1") ? (RoundedTextView) surgeon.surgeon$dispatch("1", new Object[]{this})
                : null;
    }

}
