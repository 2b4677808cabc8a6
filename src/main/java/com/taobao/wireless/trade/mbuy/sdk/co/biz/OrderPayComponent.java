package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

/**
 * The payment summary of one order ("tag": "orderPay"): how many items, their total weight and
 * the price (Component.getPrice).
 */
public class OrderPayComponent extends Component {

    public OrderPayComponent(JSONObject data, BuyEngine engine) {
        super(data, engine);
    }

    /**
     * A missing "quantity" reads as 0.
     */
    public int getQuantity() {
        return fields.getIntValue("quantity");
    }

    /**
     * In kilograms, as the server writes it; null when the order has no weight.
     */
    public String getWeight() {
        return fields.getString("weight");
    }

    @Override
    public String toString() {
        return super.toString() + " - OrderPayComponent [quantity=" + getQuantity() + ", weight=" + getWeight() + ", price=" + getPrice() + "]";
    }
}
