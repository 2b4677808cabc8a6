/*
 * Stores text typed into an input as "value" in both the component's fields and the current
 * event's fields, after attaching a default rollback handler. For an input named "dialog", it also
 * requests linkage when the event's fields set request to true.
 */
package com.alibaba.android.ultron.trade.event;

import android.text.TextUtils;

import com.alibaba.android.ultron.trade.event.base.TradeEvent;
import com.alibaba.android.ultron.trade.event.rollback.DefaultRollbackHandler;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.ultron.common.model.IDMEvent;

import java.util.HashMap;

public class InputSubscriber extends BaseSubscriber {

    @Override
    public void onHandleEvent(TradeEvent tradeEvent) {
        // View param 0 is the input name and view param 1 is the new text. An empty name or null
        // text ends handling with nothing written.
        CharSequence name = (CharSequence) getViewParam(0);
        CharSequence value = (CharSequence) getViewParam(1);
        if (TextUtils.isEmpty(name) || value == null) {
            return;
        }
        HashMap<String, Object> args = new HashMap<String, Object>();
        args.put("value", value.toString());
        // The rollback handler is attached to the trade event before the value is written to the
        // component and to the current event.
        tradeEvent.setRollbackHandler(new DefaultRollbackHandler(component, presenter));
        writeDataToComponent(component, args);
        writeDataToCurrentEvent(args);

        //如果是弹窗类型，这里需要联动的处理
        if ("dialog".equalsIgnoreCase(name.toString())) {
            IDMEvent currentEvent = getEvent();
            JSONObject fields = currentEvent != null ? currentEvent.getFields() : null;
            if (fields != null) {
                // getBooleanValue treats a missing "request" key as false, so linkage runs only
                // when the event explicitly asks for it.
                boolean isNeedRequest = fields.getBooleanValue("request");
                if (isNeedRequest) {
                    presenter.getDataManager().respondToLinkage(component, tradeEvent);
                }
            }
        }
    }
}
