/*
 * Exposes only getRoot, whose view comes entirely from the static $surgeonFlag dispatch hook and
 * not from any stored field.
 */
package com.taobao.movie.android.trade.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class McardDetailPopupwindowMcardActivityItemBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon iSurgeon = $surgeonFlag;
        // Returns null unless key "1" is supported; a supported dispatch must return a
        // RelativeLayout, or the cast fails with ClassCastException.
        return !InstrumentAPI.support(iSurgeon, "1") ? null : (RelativeLayout) iSurgeon.surgeon$dispatch("1", new Object[]{this});
    }

}
