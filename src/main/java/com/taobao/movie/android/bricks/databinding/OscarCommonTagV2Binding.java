/*
 * Implements ViewBinding with only getRoot. getRoot defers to the ISurgeon hook under key "1" when
 * InstrumentAPI reports support, and casts the dispatched result to LinearLayout.
 */
package com.taobao.movie.android.bricks.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class OscarCommonTagV2Binding implements ViewBinding {
    /**
     * Static hook copied into a local in getRoot and checked by InstrumentAPI.support.
     */
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (LinearLayout) iSurgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }
}
