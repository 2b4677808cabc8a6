/*
 * Reuses every MoDesImgItemData field but routes the item to MoIconDesViewHolderWrapper, which
 * also reads the tag color, typeface and underline fields. Dispatch key "1" can override the class
 * returned.
 */
package com.taobao.movie.android.morecyclerview.commonitem;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class MoIconDesItemData extends MoDesImgItemData {
    private static transient ISurgeon $surgeonFlag;

    @Override
    public Class getItemHolderWrapperClass() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Class) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return MoIconDesViewHolderWrapper.class;
    }

}
