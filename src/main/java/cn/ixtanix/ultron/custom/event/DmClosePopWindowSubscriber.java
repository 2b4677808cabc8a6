/*
 * Sets the status inside the pay-detail component's payDetail to the string "false" and sends the
 * result back. The payDetail JSON string is parsed into a DMUltronPayDetailBean and converted
 * again with JSON.toJSON. It is then passed to e under the same key, followed by respondToLinkage
 * on that component.
 */
package cn.ixtanix.ultron.custom.event;

import android.text.TextUtils;

import cn.ixtanix.ultron.utils.DmUltronComponentUtils;
import cn.ixtanix.ultron.view.activity.DMUltronPayDetailBean;

import com.alibaba.android.ultron.trade.event.BaseSubscriber;
import com.alibaba.android.ultron.trade.event.base.TradeEvent;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.ultron.common.model.IDMComponent;

import java.util.HashMap;

public class DmClosePopWindowSubscriber extends BaseSubscriber {
    @Override
    protected void d(TradeEvent event) {
        IDMComponent component = DmUltronComponentUtils.getPayDetailComponent(c);
        JSONObject fields = null;
        if (component != null) {
            fields = component.getFields();
        }
        // fields stays null when no component is found, so this one check covers both a missing
        // component and missing fields.
        if (fields != null) {
            String payDetailStr = fields.getString("payDetail");
            if (!TextUtils.isEmpty(payDetailStr)) {
                DMUltronPayDetailBean dmUltronPayDetailBean = JSON.parseObject(payDetailStr, DMUltronPayDetailBean.class);
                // The text "false" is stored, not a boolean.
                dmUltronPayDetailBean.status = "false";
                HashMap<String, Object> uploadMap = new HashMap<>();
                uploadMap.put("payDetail", JSON.toJSON(dmUltronPayDetailBean));
                e(component, uploadMap);
                c.getDataManager().respondToLinkage(component);
            }
        }
    }
}
