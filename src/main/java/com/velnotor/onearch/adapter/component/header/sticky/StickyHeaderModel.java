package com.velnotor.onearch.adapter.component.header.sticky;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.velnotor.onearch.adapter.pom.StickyHeaderTabValue;
import com.velnotor.onearch.adapter.view.AbsModel;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The model of an anchor-tab header: its tabs, read from the "showTags" array of the item data
 * (the same array the detail pages read their sticky tabs from). No array gives no tabs.
 */
public class StickyHeaderModel extends AbsModel<GenericItem<ItemValue>, Object> {

    private List<StickyHeaderTabValue> tabs = new ArrayList<>();

    @Override
    public void parseModelImpl(GenericItem<ItemValue> item) {
        super.parseModelImpl(item);
        JSONObject data = item == null || item.getProperty() == null ? null : item.getProperty().getData();
        JSONArray array = data == null ? null : data.getJSONArray("showTags");
        tabs = array == null ? new ArrayList<>() : new ArrayList<>(array.toJavaList(StickyHeaderTabValue.class));
    }

    public List<StickyHeaderTabValue> getTabs() {
        return tabs;
    }
}
