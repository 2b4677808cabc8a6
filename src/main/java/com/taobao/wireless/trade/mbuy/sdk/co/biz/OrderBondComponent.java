/*
 * Component carrying a "quantity" value read as a string rather than parsed, so an absent key
 * yields null; toString appends it to the superclass's text.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.pnf.dex2jar0;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

public class OrderBondComponent extends Component {

    public OrderBondComponent(JSONObject data, BuyEngine engine) {
        super(data, engine);
    }

    public String getQuantity() {
        dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
        return fields.getString("quantity");
    }

    @Override
    public String toString() {
        dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
        return super.toString() + " - OrderBondComponent [quantity=" + getQuantity() + "]";
    }

}
