/*
 * Serializable record of one ordering activity: its actual price, seat count and up to three
 * marketing pay tools, whose payToolId values form the item's key.
 */
package com.taobao.movie.android.integration.order.info;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.order.model.pay.MarketingPayTool;

import java.io.Serializable;

public class ActivityItem implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    public int actualPrice;
    public int seatCount = 0;

    public MarketingPayTool activityTool;
    public MarketingPayTool discountTool;
    public MarketingPayTool cinemaDiscountTool;

    // 使用一个唯一的key作为标识，因为每个marketingPayTool都有自己的唯一id，所以这儿就直接使用其id作为标识
    public String getKey() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (String) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        // Ids are joined with no separator in activity, discount, cinema order, so ids 7 and 9
        // with no discount tool give "79", and no tools at all give an empty string.
        StringBuffer buffer = new StringBuffer("");
        if (activityTool != null) {
            buffer.append(activityTool.payToolId);
        }

        if (discountTool != null) {
            buffer.append(discountTool.payToolId);
        }

        if (cinemaDiscountTool != null) {
            buffer.append(cinemaDiscountTool.payToolId);
        }

        return buffer.toString();
    }

}
