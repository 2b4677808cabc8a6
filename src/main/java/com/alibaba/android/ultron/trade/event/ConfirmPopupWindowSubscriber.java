/*
 * Confirms a popup by checking whether any component inside it differs from its stashed data. If
 * any component differs, it sets a rollback handler over all popup components. It then, if the
 * popup is still showing, writes each component's current data into the trigger event's params,
 * and requests linkage for the component that opened the popup. In every case where a trigger
 * exists, the popup is then closed with true.
 */
package com.alibaba.android.ultron.trade.event;

import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.android.ultron.trade.event.base.TradeEvent;
import com.alibaba.android.ultron.trade.event.rollback.MultiComponentRollbackHandler;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.ultron.common.model.IDMComponent;
import com.taobao.android.ultron.common.model.IDMEvent;

import java.util.List;
import java.util.Set;

/**
 * 确认弹窗到订阅者
 */
public class ConfirmPopupWindowSubscriber extends BaseSubscriber {

    public ConfirmPopupWindowSubscriber() {
        // Starting as handled means the throttle in handleEvent applies from the very first event,
        // so repeats of the same type within the interval are dropped.
        handled = true;
    }

    @Override
    protected void onHandleEvent(TradeEvent tradeEvent) {
        // The popup is taken from the trigger pair recorded by the view manager. With no trigger,
        // nothing happens, not even closing.
        IDMEvent popupWindowEvent = getPopupEvent();
        if (popupWindowEvent == null) {
            return;
        }
        List<IDMComponent> popupWindowComponents = popupWindowEvent.getComponents();
        boolean bondDataChanged = false;
        if (popupWindowComponents != null && !popupWindowComponents.isEmpty()) {
            for (IDMComponent component : popupWindowComponents) {
                if (component == null) {
                    continue;
                }
                JSONObject stashData = component.getStashData();
                JSONObject bondData = component.getData();
                // Components missing either their current or their stashed data are skipped and
                // never count as changed.
                if (stashData != null && bondData != null) {
                    boolean bond = false;
                    try {
                        // A comparison that throws leaves bond false, so it counts as a change.
                        bond = isSameData(bondData, stashData);
                    } catch (Exception e) {
                    }
                    if (!bond) {
                        bondDataChanged = true;
                        break;
                    }

                }
            }
        }
        //有改变的时候需要请求
        if (bondDataChanged) {
            tradeEvent.setRollbackHandler(new MultiComponentRollbackHandler(popupWindowComponents));
            //检查当前的弹窗是否显示，如果是需要把当前最新的域值回写到弹窗事件中
            if (presenter.getViewManager().isPopupShowing()) {
                IDMComponent pointComponent = getPopupComponent();
                IDMEvent pointEvent = getPopupEvent();
                if (pointComponent != null && pointEvent != null) {
                    List<IDMComponent> currentComponents = pointEvent.getComponents();
                    if (currentComponents != null) {
                        int componentSize = currentComponents.size();
                        // Each component's data is serialised to JSON text under its key, such as
                        // {"k1":"{...}"}. The whole map is written to the trigger event's fields
                        // as params.
                        JSONObject bodyData = new JSONObject();
                        for (int i = 0; i < componentSize; i++) {
                            IDMComponent component = currentComponents.get(i);
                            if (component == null || component.getData() == null) {
                                continue;
                            }
                            bodyData.put(component.getKey(),
                                    component.getData().toJSONString());
                        }
                        JSONObject eventFields = new JSONObject();
                        eventFields.put("params", bodyData);
                        writeDataToEvent(pointEvent, eventFields);
                    }
                }
            }
            // Linkage is requested for the trigger component with this event, and only when a
            // change was found.
            presenter.getDataManager().respondToLinkage(getPopupComponent(), tradeEvent);
        }
        //关闭弹窗
        presenter.getViewManager().closePopupWindow(true);
    }

    /**
     * 获取当前弹窗组件
     */
    private IDMComponent getPopupComponent() {
        Pair<IDMComponent, IDMEvent> pointPair = presenter.getViewManager().getPopupWindowTrigger();
        if (pointPair == null) {
            return null;
        }
        return pointPair.first;
    }

    /**
     * 获取当前弹窗事件
     */
    private IDMEvent getPopupEvent() {
        Pair<IDMComponent, IDMEvent> pointPair = presenter.getViewManager().getPopupWindowTrigger();
        if (pointPair == null) {
            return null;
        }
        return pointPair.second;
    }

    /**
     * 判断两个JSONObject的field 是否相同
     *
     * @param bodyData  组件的body栏数据
     * @param stashData 组件refresh之前的数据
     * @return true 相同  false 不同
     */
    public static boolean isSameData(JSONObject bodyData, JSONObject stashData) {

        // A null on either side counts as different.
        if (bodyData == null || stashData == null) {
            return false;
        }

        // Only the keys of bodyData are walked, so keys found only in stashData are ignored.
        // Example: body {"a":1,"b":{"c":2}} against stash {"a":1,"b":{"c":2},"d":3} returns true.
        Set<String> keys = bodyData.keySet();
        for (String key : keys) {
            if (TextUtils.isEmpty(key)) {
                return false;
            }
            Object o1 = bodyData.get(key);
            Object o2 = stashData.get(key);

            // A nested object is compared recursively. If the stash value there is not a
            // JSONObject, the cast throws, and a null stash value makes the recursive call return
            // false.
            if (o1 instanceof com.alibaba.fastjson.JSONObject) {
                if (!isSameData((com.alibaba.fastjson.JSONObject) o1, (com.alibaba.fastjson.JSONObject) o2)) {
                    return false;
                }
            } else {
                // Other values are compared with equals, and two nulls count as equal.
                if (o1 == null ? o2 != null : !o1.equals(o2)) {
                    return false;
                }
            }
        }
        return true;
    }
}
