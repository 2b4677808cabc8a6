package com.taobao.wireless.trade.mbuy.sdk.engine;

import android.util.Pair;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

/** What the engine holds of the last response: its sections, the components, pending undo. */
public class BuyEngineContext {
    private JSONObject data;
    private JSONObject hierarchy;
    private JSONObject structure;
    private JSONObject linkage;
    private JSONObject relation;
    private JSONArray request;
    private List<Component> components;
    private final Map<String, Component> componentMap = new HashMap<>();
    private final Queue<Pair<JSONObject, Pair<String, Object>>> delayedFieldQueue = new LinkedList<>();
    private RollbackProtocol rollback;

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public JSONObject getHierarchy() {
        return hierarchy;
    }

    public void setHierarchy(JSONObject hierarchy) {
        this.hierarchy = hierarchy;
    }

    public JSONObject getStructure() {
        return structure;
    }

    public void setStructure(JSONObject structure) {
        this.structure = structure;
    }

    public JSONObject getLinkage() {
        return linkage;
    }

    public void setLinkage(JSONObject linkage) {
        this.linkage = linkage;
    }

    public JSONObject getRelation() {
        return relation;
    }

    public void setRelation(JSONObject relation) {
        this.relation = relation;
    }

    public JSONArray getRequest() {
        return request;
    }

    public void setRequest(JSONArray request) {
        this.request = request;
    }

    public List<Component> getComponents() {
        return components;
    }

    public void setComponents(List<Component> components) {
        this.components = components;
    }

    /** Every built component by its key in the response's data section. */
    public Map<String, Component> getComponentMap() {
        return componentMap;
    }

    /** The components whose data goes with a linkage request: all built ones. */
    public Collection<Component> getSubmitComponents() {
        return new ArrayList<>(componentMap.values());
    }

    public Queue<Pair<JSONObject, Pair<String, Object>>> getDelayedFieldQueue() {
        return delayedFieldQueue;
    }

    public RollbackProtocol getRollback() {
        return rollback;
    }

    public void setRollback(RollbackProtocol rollback) {
        this.rollback = rollback;
    }

    /** Same as {@link #setRollback}: the undo of the latest change replaces any earlier one. */
    public void setRollbackProtocol(RollbackProtocol rollback) {
        setRollback(rollback);
    }

    /** Adds an undo step to the pending one; a rollback then undoes the newest step first. */
    public void addRollback(final RollbackProtocol step) {
        final RollbackProtocol previous = rollback;
        rollback = previous == null ? step : new RollbackProtocol() {
            @Override
            public void rollback() {
                step.rollback();
                previous.rollback();
            }
        };
    }
}
