/*
 * Component giving a title and an icon image read from its fields, with toString appending both to
 * the superclass's text.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.pnf.dex2jar0;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

public class OrderInfoComponent extends Component {

    public OrderInfoComponent(JSONObject data, BuyEngine engine) {
        super(data, engine);
    }

    public String getTitle() {
        dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
        return fields.getString("title");
    }

    public String getIconImage() {
        dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
        // The image sits inside a nested "icon" object; when that object is absent the result is
        // null instead of a NullPointerException.
        JSONObject icon = fields.getJSONObject("icon");
        return icon != null ? icon.getString("image") : null;
    }

    @Override
    public String toString() {
        dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
        return super.toString() + " - OrderGroupComponent [title=" + getTitle() + ", icon=" + getIconImage() + "]";
    }

}
