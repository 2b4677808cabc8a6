/*
 * Gives the goods code view a root accessor: when InstrumentAPI.support reports that the static
 * ISurgeon handle serves key "1", getRoot returns the dispatched result cast to LinearLayout;
 * otherwise it returns null.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class ShareGoodsCodeViewBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @NonNull
    @Override
    public View getRoot() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (LinearLayout) iSurgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }
}
