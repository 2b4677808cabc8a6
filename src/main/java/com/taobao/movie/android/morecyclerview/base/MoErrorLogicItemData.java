/*
 * Error item whose wrapper class is null, so the adapter gives it view type -1. onCreateViewHolder
 * turns that type into a zero-size error holder when no class is registered under -1.
 */
package com.taobao.movie.android.morecyclerview.base;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.LocalDataItem;

public class MoErrorLogicItemData extends LocalDataItem {
    private static transient ISurgeon $surgeonFlag;
    public int errorCode;
    public String errorMsg;

    @Override
    public Class getItemHolderWrapperClass() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Class) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }
}
