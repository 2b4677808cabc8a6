package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

/**
 * The terms the buyer agrees to ("tag": "terms"): a check box whose state is kept under
 * "checked" (absent reads as unchecked).
 */
public class TermsComponent extends Component {

    public TermsComponent(JSONObject data, BuyEngine engine) {
        super(data, engine);
    }

    public boolean isChecked() {
        return fields.getBooleanValue("checked");
    }

    public void setChecked(boolean checked) {
        fields.put("checked", checked);
    }
}
