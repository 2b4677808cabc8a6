/*
 * Component whose only extra datum is its "title" string, read from the fields on each call and
 * null when absent.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.pnf.dex2jar0;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

public class OrderGroupComponent extends Component {

    public OrderGroupComponent(JSONObject data, BuyEngine engine) {
        super(data, engine);
    }

    public String getTitle() {
        dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
        return fields.getString("title");
    }
}
