package com.taobao.wireless.trade.mbuy.sdk.co;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngineContext;
import com.taobao.wireless.trade.mbuy.sdk.engine.LinkageAction;
import com.taobao.wireless.trade.mbuy.sdk.engine.LinkageNotification;
import com.taobao.wireless.trade.mbuy.sdk.engine.LinkageType;
import com.taobao.wireless.trade.mbuy.sdk.engine.ValidateResult;

/**
 * One node of the order page, built from its JSON: { type, tag, id, status, submit, fields }.
 * The key that other parts of the response use for it is tag + "_" + id.
 */
public class Component {
    protected JSONObject data;
    protected JSONObject fields;
    protected BuyEngine engine;
    protected Component parent;
    /** Anything the view layer keeps with the component. */
    protected Object extra;

    /** A component that no JSON describes, such as a synthetic one. */
    public Component() {
        this(new JSONObject(), null);
    }

    public Component(JSONObject data, BuyEngine engine) {
        this.engine = engine;
        reload(data);
    }

    /** Takes the whole JSON of the component anew. */
    public void reload(JSONObject newData) {
        data = newData;
        fields = newData.getJSONObject("fields");
        if (fields == null) {
            fields = new JSONObject();
            newData.put("fields", fields);
        }
    }

    /** Takes the JSON of a partial update. */
    public void update(JSONObject newData) {
        reload(newData);
    }

    /** The component's JSON from a response that updates it. */
    public void updateData(JSONObject newData) {
        update(newData);
        onDataChanged();
    }

    /** Called after the data has changed; subclasses that cache fields read them again. */
    protected void onDataChanged() {
    }

    /** Tells the engine's linkage delegate that this component's view is to be redrawn. */
    protected void requestRefresh() {
        if (engine != null) {
            engine.notifyLinkageDelegate(new LinkageNotification(LinkageAction.REFRESH, this));
        }
    }

    /**
     * Tells the engine's linkage delegate what this component's change needs: a request to the
     * server when the linkage asks for one, else a redraw.
     */
    protected void triggerLinkage() {
        if (engine != null) {
            LinkageAction action = getLinkageType() == LinkageType.REQUEST ? LinkageAction.REQUEST
                    : LinkageAction.REFRESH;
            engine.notifyLinkageDelegate(new LinkageNotification(action, this));
        }
    }

    /**
     * REQUEST when the linkage's "request" list names this component, REFRESH when its
     * "relation" does, else UNKOWN.
     */
    public LinkageType getLinkageType() {
        BuyEngineContext context = engine == null ? null : engine.getContext();
        if (context != null) {
            if (context.getRequest() != null && context.getRequest().contains(getKey())) {
                return LinkageType.REQUEST;
            }
            if (context.getRelation() != null && context.getRelation().containsKey(getKey())) {
                return LinkageType.REFRESH;
            }
        }
        return LinkageType.UNKOWN;
    }

    public String getPrice() {
        return fields.getString("price");
    }

    public void setPrice(String price) {
        fields.put("price", price);
    }

    /** Whether taking the price changes the component's price. */
    protected boolean checkPrice(Component component, String price) {
        return price == null ? component.getPrice() != null : !price.equals(component.getPrice());
    }

    /** Keeps the price token ("quark") that the server sent for this component's state. */
    public void updateQuark(String quark) {
        data.put("quark", quark);
    }

    /** The text that shows the component's current value; none by default. */
    protected String getDisplayValue() {
        return "";
    }

    /** Totals are worked out by the server in its linkage response; nothing to add up here. */
    protected void recalculate() {
    }

    public JSONObject getData() {
        return data;
    }

    public JSONObject getFields() {
        return fields;
    }

    public String getId() {
        return data.getString("id");
    }

    public String getTag() {
        return data.getString("tag");
    }

    public String getKey() {
        return getTag() + "_" + getId();
    }

    public ComponentType getType() {
        return ComponentType.getComponentTypeByDesc(data.getString("type"));
    }

    /** "disable" and "hidden" give those states; anything else, a missing status too, is NORMAL. */
    public ComponentStatus getStatus() {
        String status = data.getString("status");
        if ("disable".equals(status)) {
            return ComponentStatus.DISABLE;
        }
        if ("hidden".equals(status)) {
            return ComponentStatus.HIDDEN;
        }
        return ComponentStatus.NORMAL;
    }

    public void setStatus(ComponentStatus status) {
        data.put("status", status.name().toLowerCase());
    }

    public String getTemplateId() {
        return data.getString("templateId");
    }

    public Component getParent() {
        return parent;
    }

    public void setParent(Component parent) {
        this.parent = parent;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    /** The view template that the view layer chose for the component: kept as its extra. */
    public Object getTemplateDescriptor() {
        return extra;
    }

    /** Whether the component goes into the submit data: its "submit" flag. */
    public boolean shouldSubmit() {
        return data.getBooleanValue("submit");
    }

    /** What the component sends when the order is submitted: its JSON. */
    public JSONObject getSubmitData() {
        return data;
    }

    /** What the component sends with a linkage request: its JSON. */
    public JSONObject getLinkageSubmitData() {
        return data;
    }

    /** A component with no rules of its own is always valid. */
    public ValidateResult validate() {
        ValidateResult result = new ValidateResult();
        result.setValid(true);
        return result;
    }

    @Override
    public String toString() {
        return "Component [key=" + getKey() + ", type=" + getType() + ", status=" + getStatus() + "]";
    }
}
