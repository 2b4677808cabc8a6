/*
 * Reads the footer's data from the component's property JSON and serves it through the contract
 * getters.
 */
package com.taobao.movie.android.app.common.component.section.foot;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.youku.arch.v2.IItem;
import com.youku.arch.v2.view.AbsModel;

public class SectionFootModel extends AbsModel<IItem> implements SectionFootContract.Model<IItem> {
    private int total;
    private JSONArray result;
    private String componentId;

    @Override
    public void parseModel(IItem item) {
        JSONObject property = item.getComponent().getProperty().data;
        componentId = property.getString("componentId");
        // If the "item" object is absent, total and result keep their previous values, which start
        // as 0 and null. getIntValue yields 0 when "total" is missing, and for
        // {"total":12,"result":[...]} total becomes 12.
        if (property.getJSONObject("item") != null) {
            total = property.getJSONObject("item").getIntValue("total");
            result = property.getJSONObject("item").getJSONArray("result");
        }
    }

    @Override
    public int getTotal() {
        return total;
    }

    @Override
    public JSONArray getResult() {
        return result;
    }

    @Override
    public String getComponentId() {
        return componentId;
    }
}
