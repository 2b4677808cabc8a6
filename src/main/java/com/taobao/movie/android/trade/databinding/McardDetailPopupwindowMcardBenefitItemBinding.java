/*
 * Provides the ViewBinding root accessor alone, delegating to the shared static hook instead of
 * holding the inflated view itself.
 */
package com.taobao.movie.android.trade.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class McardDetailPopupwindowMcardBenefitItemBinding implements ViewBinding {
    /**
     * Declared static, so every instance of this binding consults the same hook value.
     */
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon iSurgeon = $surgeonFlag;
        // Yields null when key "1" is unsupported; otherwise the hook's result is returned as a
        // LinearLayout.
        return !InstrumentAPI.support(iSurgeon, "1") ? null : (LinearLayout) iSurgeon.surgeon$dispatch("1", new Object[]{this});
    }

}
