/*
 * Clears the tip text of the parsed entries in the remind component's dmRemindList and sends the
 * edited list back. The component comes from DmUltronComponentUtils.getRemindComponent(c). The
 * dmRemindList JSON string is parsed into DmRemindBean objects, their tips are blanked, and the
 * list is converted back with JSON.toJSON. It is then passed to e in a map under the same key, and
 * respondToLinkage is called for that component.
 */
package cn.ixtanix.ultron.custom.event;

import android.text.TextUtils;

import cn.ixtanix.common.util.StringUtil;
import cn.ixtanix.ultron.utils.DmUltronComponentUtils;
import cn.ixtanix.ultron.view.bean.DmRemindBean;

import com.alibaba.android.ultron.trade.event.BaseSubscriber;
import com.alibaba.android.ultron.trade.event.base.TradeEvent;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.ultron.common.model.IDMComponent;

import java.util.HashMap;
import java.util.List;

public class DmClosePopSubscriber extends BaseSubscriber {
    @Override
    protected void d(TradeEvent event) {
        IDMComponent component = DmUltronComponentUtils.getRemindComponent(c);
        // Nothing is done when there is no remind component, no fields, or an empty list string.
        if (component != null) {
            JSONObject fields = component.getFields();
            if (fields != null) {
                String dmRemindList = fields.getString("dmRemindList");
                if (!TextUtils.isEmpty(dmRemindList)) {
                    List<DmRemindBean> list = JSON.parseArray(dmRemindList, DmRemindBean.class);
                    for (int i = 0; i < StringUtil.getListSize(list); i++) {
                        DmRemindBean remindBean = list.get(i);
                        // Tips become empty strings, not null.
                        remindBean.tip = "";
                    }
                    HashMap<String, Object> uploadMap = new HashMap<>();
                    // JSON.toJSON gives a JSON array object, so the map holds structured JSON
                    // rather than the original string.
                    uploadMap.put("dmRemindList", JSON.toJSON(list));
                    e(component, uploadMap);
                    // Runs after the call to e, on the same component.
                    c.getDataManager().respondToLinkage(component);
                }
            }
        }
    }
}
