/*
 * Processes an event by looking up the popup trigger, a component and its event, from the
 * presenter's view manager, checking whether any of the event's components now differ from their
 * stash data, and then closing the popup. When something differs it first registers a
 * ComponentRollbackHandler for those components, writes each component's data back into the event
 * if the popup is still showing, and passes the trigger component and event context to the data
 * manager's respondToLinkage.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.ultron.common.model.IDMComponent;
import com.taobao.android.ultron.common.model.IDMEvent;

import java.util.List;

/**
 * 主容器处理浮层联动
 */
public class PopupLinkageHandler extends BaseSubscriber {

    /**
     * The trigger is a Pair of IDMComponent (first) and IDMEvent (second); the two getters below
     * cast these halves and return null when the pair itself is null.
     */
    private Pair getPopupWindowTrigger() {
        return presenter.getViewManager().getPopupWindowTrigger();
    }

    private IDMComponent getPopupComponent() {
        Pair popupWindowTrigger = getPopupWindowTrigger();
        if (popupWindowTrigger == null) {
            return null;
        }
        return (IDMComponent) popupWindowTrigger.first;
    }

    private IDMEvent getPopupEvent() {
        Pair popupWindowTrigger = getPopupWindowTrigger();
        if (popupWindowTrigger == null) {
            return null;
        }
        return (IDMEvent) popupWindowTrigger.second;
    }

    public PopupLinkageHandler() {
        this.dirty = true;
    }

    @Override
    protected void processEvent(UltronEventContext eventContext) {
        IDMEvent popupEvent = getPopupEvent();
        // Without a trigger event nothing happens, and the popup is not closed either.
        if (popupEvent == null) {
            return;
        }
        List<IDMComponent> components = popupEvent.getComponents();
        boolean linkage = isLinkage(components);
        if (linkage) {
            eventContext.setRollbackHandler(new ComponentRollbackHandler(components));
            if (presenter.getViewManager().isPopupShowing()) {
                //回写浮层参数
                IDMComponent popupComponent = getPopupComponent();
                IDMEvent event = getPopupEvent();
                if (popupComponent != null && event != null) {
                    List<IDMComponent> fields = event.getComponents();
                    if (fields != null) {
                        int size = fields.size();
                        JSONObject params = new JSONObject();
                        for (int i = 0; i < size; i++) {
                            IDMComponent field = fields.get(i);
                            params.put(field.getKey(), field.getData().toJSONString());
                        }
                        JSONObject fieldsJO = new JSONObject();
                        fieldsJO.put("params", params);
                        // The event receives a map from each component key to its data serialized
                        // as a JSON string, nested under params, e.g. {params:{k1:"{...}"}}.
                        writeFieldsToEvent(event, fieldsJO);
                    }
                }
            }
            //处理联动
            presenter.getDataManager().respondToLinkage(getPopupComponent(), eventContext);
        }
        //关闭弹窗
        presenter.getViewManager().closePopupWindow(true);
    }

    //判断是否需要联动
    private boolean isLinkage(List<IDMComponent> components) {
        if (components == null || components.isEmpty()) {
            return false;
        }

        for (IDMComponent comp : components) {
            if (comp == null) {
                continue;
            }
            JSONObject stashData = comp.getStashData();
            JSONObject data = comp.getData();
            if (stashData == null || data == null) {
                continue;
            }

            try {
                // Only keys present in data are compared, so keys found only in stashData never
                // count as a change; a cast failure inside matchesJson is counted as a change too.
                if (!matchesJson(data, stashData)) {
                    return true;
                }
            } catch (Exception e) {
                //比较出错时视为需要联动
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true when every key of patterns maps to an equal value in jsonObject, recursing into
     * nested objects; e.g. patterns {a:1,b:{c:2}} against {a:1,b:{c:3},d:4} fails at c, the extra
     * d is ignored, and an empty key fails at once.
     */
    public static boolean matchesJson(JSONObject patterns, JSONObject jsonObject) {
        if (patterns == null || jsonObject == null) {
            return false;
        }
        for (String key : patterns.keySet()) {
            if (TextUtils.isEmpty(key)) return false;
            Object p1 = patterns.get(key);
            Object p2 = jsonObject.get(key);
            if (p1 instanceof JSONObject) {
                if (!matchesJson(((JSONObject) p1), ((JSONObject) p2))) {
                    return false;
                }
            } else if (p1 == null ? p2 != null : !p1.equals(p2)) return false;
        }
        return true;
    }
}
