/*
 * Exposes one item's identifiers (item, SKU and cart ids) plus its validity and reason, each read
 * from the component's JSON fields on every call rather than cached.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.pnf.dex2jar0;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

public class ItemComponent extends Component {

    public ItemComponent(JSONObject data, BuyEngine engine) {
        super(data, engine);
    }

    public String getItemId() {
        dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
        // Each string getter here returns null when its key is absent.
        return fields.getString("itemId");
    }

    public String getSkuId() {
        dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
        return fields.getString("skuId");
    }

    public String getCartId() {
        dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
        return fields.getString("cartId");
    }

    public boolean isValid() {
        dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
        // An absent "valid" counts as valid: no key gives true, while an explicit false gives
        // false.
        Boolean valid = fields.getBoolean("valid");
        return valid != null ? valid : true;
    }

    /**
     * Null when the fields carry no "reason", which is typical for a valid item.
     */
    public String getReason() {
        dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
        return fields.getString("reason");
    }

    @Override
    public String toString() {
        dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
        return super.toString() + " - ItemComponent [itemId=" + getItemId() + ", skuId=" + getSkuId() + ", cartId="
                + getCartId() + ", valid=" + isValid() + "]";
    }

}
