/*
 * Holds one notice line for an order as public fields, with a single check derived from flag.
 */
package com.taobao.movie.android.integration.order.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

public class OrderCommonNotice implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    public Integer flag;
    public String icon;
    public String notice;
    public String picUrl;
    public String tag;
    public String text;
    public String title;
    public String url;

    /**
     * Only a flag of exactly 1 gives true, so null, 0 and 2 all give false. Null is tested before
     * unboxing.
     */
    public boolean isRefundable() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("1", new Object[]{this})).booleanValue();
        }
        Integer flagValue = this.flag;
        if (flagValue != null && flagValue.intValue() == 1) {
            return true;
        }
        return false;
    }
}
