/*
 * On an event, compares the current asSelect choices of a trade component with its stashed copy,
 * asks the data manager for a linkage when they differ, then closes the popup window.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.ultron.common.model.IDMComponent;

public class TradeLinkageHandler extends BaseSubscriber {

    @Override
    protected void processEvent(UltronEventContext ultronEventContext) {
        UltronEventContext f = TradeContext.getTradeEventHandler().f();
        // Nothing happens, not even closing the popup, unless the fetched context and this
        // handler's component are both non-null.
        if (!(f == null || this.component == null)) {
            IDMComponent component = f.getComponent();
            JSONObject stashData = component.getStashData();
            JSONObject data = component.getData();
            boolean z = false;
            // Missing data or stash keeps z false and skips the inversion below, so no linkage is
            // requested.
            if (!(stashData == null || data == null)) {
                // An exception leaves z as last set; if it is thrown before any comparison, z
                // stays false, which leads to a linkage.
                try {
                    JSONObject jSONObject = data.getJSONObject("fields");
                    JSONObject jSONObject2 = stashData.getJSONObject("fields");
                    if (!jSONObject.containsKey("componentGroups")) {
                        z = jSONObject.getJSONObject("asSelect").toJSONString().equals(jSONObject2.getJSONObject("asSelect").toJSONString());
                    } else {
                        JSONArray jSONArray = jSONObject.getJSONArray("componentGroups");
                        JSONArray jSONArray2 = jSONObject2.getJSONArray("componentGroups");
                        // Only the first min groups are compared, stopping at the first mismatch:
                        // [A,B] against [A,C] gives true, then false, so z ends false and a
                        // linkage follows.
                        int min = Math.min(jSONArray.size(), jSONArray2.size());
                        int i = 0;
                        while (true) {
                            // With no groups on either side the loop never sets z, so a linkage is
                            // requested.
                            if (i >= min) {
                                break;
                            }
                            z = ((JSONObject) jSONArray.get(i)).getJSONObject("asSelect").toJSONString().equals(((JSONObject) jSONArray2.get(i)).getJSONObject("asSelect").toJSONString());
                            if (!z) {
                                break;
                            }
                            i++;
                        }
                    }
                } catch (Exception unused) {
                }
                // A linkage request is needed unless the selections are unchanged
                z = !z;
            }
            if (z) {
                TradeContext.getDataManager().respondToLinkage(component, f);
            }
            TradeContext.getViewManager().closePopupWindow(true);
        }
    }
}
