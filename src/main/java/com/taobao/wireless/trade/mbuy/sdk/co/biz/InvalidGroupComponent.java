/*
 * Component for a group whose only extra datum is the "title" string from its fields; toString
 * appends that title, null when absent, to the superclass's text.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.pnf.dex2jar0;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

public class InvalidGroupComponent extends Component {

    public InvalidGroupComponent(JSONObject data, BuyEngine engine) {
        super(data, engine);
    }

    public String getTitle() {
        dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
        return fields.getString("title");
    }

    @Override
    public String toString() {
        dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
        return super.toString() + " - InvalidGroupComponent [title=" + getTitle() + "]";
    }
}
