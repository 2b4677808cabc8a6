package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngineContext;

import java.util.ArrayList;
import java.util.List;

/**
 * A checkbox that shows its child components (those under it in the response's structure) while
 * checked and hides them while not.
 */
public class CascadeComponent extends Component {

    public CascadeComponent(JSONObject data, BuyEngine engine) {
        super(data, engine);
    }

    public String getTitle() {
        return fields.getString("title");
    }

    public boolean isChecked() {
        return fields.getBooleanValue("checked");
    }

    /** The children are shown while the box is checked. */
    public boolean isExpanded() {
        return isChecked();
    }

    public void check() {
        setChecked(true);
    }

    public void uncheck() {
        setChecked(false);
    }

    private void setChecked(boolean checked) {
        fields.put("checked", checked);
        for (Component child : getCascadeComponents()) {
            child.setStatus(checked ? ComponentStatus.NORMAL : ComponentStatus.HIDDEN);
        }
        engine.markChanged(this);
        triggerLinkage();
    }

    public List<Component> getCascadeComponents() {
        List<Component> children = new ArrayList<>();
        BuyEngineContext context = engine == null ? null : engine.getContext();
        JSONArray keys = context == null || context.getStructure() == null ? null
                : context.getStructure().getJSONArray(getKey());
        if (keys != null) {
            for (Object key : keys) {
                Component child = context.getComponentMap().get(key);
                if (child != null) {
                    children.add(child);
                }
            }
        }
        return children;
    }
}
