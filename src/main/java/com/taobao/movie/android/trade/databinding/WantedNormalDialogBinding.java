/*
 * Implements only getRoot. If InstrumentAPI.support accepts the static ISurgeon hook for key "1",
 * the binding passes itself to surgeon$dispatch and returns the result cast to LinearLayout;
 * otherwise it returns null.
 */
package com.taobao.movie.android.trade.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class WantedNormalDialogBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "1")) {
            return (LinearLayout) incrementalChange.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }
}
