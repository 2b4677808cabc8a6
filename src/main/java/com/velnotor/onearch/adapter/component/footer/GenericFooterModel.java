package com.velnotor.onearch.adapter.component.footer;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.velnotor.onearch.adapter.view.AbsModel;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;

/**
 * The footer item's data: the type of the component it closes ("componentId"), the number of
 * entries behind it ("total"), the entries ("result") and its text ("text").
 */
public class GenericFooterModel extends AbsModel<GenericItem<ItemValue>, Object> {

    private int componentId;
    private int total;
    private String text;
    private JSONArray result;

    @Override
    public void parseModelImpl(GenericItem<ItemValue> item) {
        super.parseModelImpl(item);
        JSONObject data = item == null || item.getProperty() == null ? null : item.getProperty().getData();
        componentId = data == null ? 0 : data.getIntValue("componentId");
        total = data == null ? 0 : data.getIntValue("total");
        text = data == null ? null : data.getString("text");
        result = data == null ? null : data.getJSONArray("result");
    }

    public int getComponentId() {
        return componentId;
    }

    public int getTotal() {
        return total;
    }

    /**
     * The entries of the component the footer stands for ("result"), or null.
     */
    public JSONArray getResult() {
        return result;
    }

    public String getText() {
        return text;
    }
}
