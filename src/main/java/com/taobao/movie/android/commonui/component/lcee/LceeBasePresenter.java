/*
 * Adds list-paging hooks to the data presenter for views of type ILceeView; both hooks do nothing
 * by default unless a dispatch handler takes the call.
 */
package com.taobao.movie.android.commonui.component.lcee;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class LceeBasePresenter<V extends ILceeView> extends LceeBaseDataPresenter<V> {


    private static transient ISurgeon $surgeonFlag;

    /**
     * Returns false unless overridden, so callers see no further pages.
     */
    public boolean hasMore() {
        return InstrumentAPI.support($surgeonFlag, "2") ? ((Boolean) $surgeonFlag.surgeon$dispatch("2", new Object[]{this})).booleanValue() : false;
    }

    public void onViewContentInited() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
    }
}
