/*
 * Component holding the amount to pay as a "price" string and a "quantity" string, both read
 * straight from its fields without parsing.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.pnf.dex2jar0;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

public class RealPayComponent extends Component {

    public RealPayComponent(JSONObject data, BuyEngine engine) {
        super(data, engine);
    }

    public String getPrice() {
        dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
        return fields.getString("price");
    }

    public String getQuantity() {
        dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
        return fields.getString("quantity");
    }

    @Override
    public void updateQuark(String newQuarkData) {
        dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
        // A new quark value is stored both as the raw "quark" entry and as "price", so getPrice
        // returns it right after the update.
        data.put("quark", newQuarkData);
        fields.put("price", newQuarkData);
    }

    @Override
    public String toString() {
        dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
        return super.toString() + " - RealPayComponent [price=" + getPrice() + ", quantity=" + getQuantity() + "]";
    }

}
