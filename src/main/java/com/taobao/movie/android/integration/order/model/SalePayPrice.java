/*
 * Holds one sale item's price line: the paid price, the original price, the count and the activity
 * tags, all as boxed values that may be null. getFormatCount turns a missing count into 0.
 */
package com.taobao.movie.android.integration.order.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.List;

public class SalePayPrice implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    public Integer price; //实付金额,
    public String activityTag; //活动营销tag, （例如：储值卡折扣）
    public Integer stdPrice; //原价,
    public Integer count;
    public List<SaleActivityTag> saleActivityTagList;

    public int getFormatCount() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // A null count reads as 0, so callers can unbox the result without a NullPointerException.
        return count != null ? count : 0;
    }
}
