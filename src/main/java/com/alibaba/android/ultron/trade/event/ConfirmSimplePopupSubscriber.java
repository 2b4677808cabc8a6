/*
 * Confirms a simple selection popup. It takes the component from the trade event that opened the
 * popup and compares the JSON text of its current and stashed "asSelect" selections. Any
 * difference, or missing data, triggers a linkage request for that component. The popup is then
 * closed with true.
 */
package com.alibaba.android.ultron.trade.event;

import com.alibaba.android.ultron.trade.event.base.TradeEvent;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.ultron.common.model.IDMComponent;

/**
 * 确认弹窗到订阅者
 */
public class ConfirmSimplePopupSubscriber extends BaseSubscriber {

    @Override
    protected void onHandleEvent(TradeEvent tradeEvent) {
        TradeEvent pointTradeEvent = presenter.getTradeEventHandler().getPopupTriggerEvent();
        // Nothing happens, not even closing, unless a popup trigger event exists and the current
        // event has a component.
        if (pointTradeEvent != null && this.component != null) {
            IDMComponent pointComponent = pointTradeEvent.getComponent();
            JSONObject initFields = pointComponent.getData();
            JSONObject stashFields = pointComponent.getStashData();
            // hasSelected set to true means the selection is unchanged. It starts false, so
            // missing data leads to a linkage request.
            boolean hasSelected = false;
            if (initFields != null && stashFields != null) {
                JSONObject initLogicData = null;
                JSONObject stashLogicData = null;
                // An exception, for example from a missing fields or asSelect entry, is swallowed
                // and leaves hasSelected at its last value.
                try {
                    initLogicData = initFields.getJSONObject("fields");
                    stashLogicData = stashFields.getJSONObject("fields");

                    // Without componentGroups, the single asSelect objects are compared by their
                    // JSON text.
                    if (!initLogicData.containsKey("componentGroups")) {
                        JSONObject i = initLogicData.getJSONObject("asSelect");
                        JSONObject s = stashLogicData.getJSONObject("asSelect");
                        hasSelected = i.toJSONString().equals(s.toJSONString());

                    } else {
                        JSONArray i = initLogicData.getJSONArray("componentGroups");
                        JSONArray s = stashLogicData.getJSONArray("componentGroups");
                        // Only the first min(size) groups are compared, so with 3 initial and 2
                        // stashed groups the third is never examined. The loop stops at the first
                        // mismatch.
                        int size = Math.min(i.size(), s.size());
                        for (int j = 0; j < size; j++) {
                            JSONObject i1 = (JSONObject) i.get(j);
                            JSONObject s1 = (JSONObject) s.get(j);
                            i1 = i1.getJSONObject("asSelect");
                            s1 = s1.getJSONObject("asSelect");
                            hasSelected = i1.toJSONString().equals(s1.toJSONString());
                            if (!hasSelected) {
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                }

            }
            //hasSelected==false 说明有改变，需要联动请求
            if (!hasSelected) {
                presenter.getDataManager().respondToLinkage(pointComponent, pointTradeEvent);
            }
            presenter.getViewManager().closePopupWindow(true);
        }
    }
}
