/*
 * Extends the imported LayoutManager, constructed with a null argument, and guards getPosition so
 * that a null view, or a view without layout params, yields position 0 instead of reaching the
 * base lookup. The static ISurgeon hook takes over getPosition when it supports key "1".
 */
package com.taobao.movie.android.commonui.recyclerview;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.combolist.superslim.LayoutManager;

public class StickyLayoutManager extends LayoutManager {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Protected, so only subclasses or code in this package can create instances.
     */
    protected StickyLayoutManager() {
        super(null);
    }

    @Override
    public int getPosition(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {

            return (int) surgeon.surgeon$dispatch("1", new Object[]{this, view});

        } else {
            // view 或 layoutParams 为空时返回 0
            if (view == null || view.getLayoutParams() == null) {
                return 0;
            } else {
                return super.getPosition(view);
            }
        }
    }
}
