/*
 * Implements ViewBinding without stored views. getRoot checks whether the static ISurgeon hook
 * supports key "1" and, if so, returns the dispatched result cast to LinearLayout.
 */
package com.alibaba.pictures.picturesbiz.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class DmServiceNoticeBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1") ? (LinearLayout) surgeon.surgeon$dispatch("1", new Object[]{this})
                : null;
    }
}
