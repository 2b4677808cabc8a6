/*
 * Keeps the page's view-type registry in a concurrent map keyed by type number. Configs come in
 * one at a time, or from parsed component beans, where each component's container card and each of
 * its view types becomes its own ViewTypeConfig. A later entry with the same type number replaces
 * the earlier one.
 */
package com.youku.arch.v3.adapter;

import android.util.SparseArray;

import com.youku.arch.v3.view.config.ComponentConfigBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The view types a page knows, by type number.
 */
public class ViewTypeSupport {

    /**
     * A concurrent map, so threads can read and add without an outer lock; it takes no null value,
     * so addViewTypeConfig with a null config throws NullPointerException.
     */
    private final Map<Integer, ViewTypeConfig> mConfigs = new ConcurrentHashMap<>();

    public ViewTypeConfig getViewTypeConfig(int viewType) {
        return mConfigs.get(viewType);
    }

    public void addViewTypeConfig(int viewType, ViewTypeConfig config) {
        mConfigs.put(viewType, config);
    }

    public Map<Integer, ViewTypeConfig> getViewTypeConfigs() {
        // The live map itself, so changes made through it change the registry.
        return mConfigs;
    }

    /**
     * Adds the view types (and container cards) of the components of a component config file.
     */
    public void addComponentConfigs(SparseArray<ComponentConfigBean.ComponentBean> components) {
        if (components == null) {
            return;
        }
        for (int i = 0; i < components.size(); i++) {
            ComponentConfigBean.ComponentBean component = components.valueAt(i);
            // The container card is registered like any view type, under its own type number.
            if (component.getContainer() != null) {
                add(component.getContainer());
            }
            if (component.getViewTypes() != null) {
                for (ComponentConfigBean.ComponentBean.ItemBean item : component.getViewTypes()) {
                    add(item);
                }
            }
        }
    }

    private void add(ComponentConfigBean.ComponentBean.ItemBean item) {
        ViewTypeConfig config = new ViewTypeConfig();
        config.viewType = item.getType();
        config.layoutResString = item.getLayoutID();
        config.model = item.getModel();
        config.view = item.getView();
        config.presenter = item.getPresent();
        if (item.getViewHolder() != null) {
            try {
                // A holder name that doesn't resolve stops the whole loop with
                // IllegalStateException; types added before it stay registered.
                config.viewHolderClass = Class.forName(item.getViewHolder());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("no holder class " + item.getViewHolder(), e);
            }
        }
        if (item.getParams() != null) {
            config.params.putAll(item.getParams());
        }
        // A second item with the same type number overwrites the first.
        mConfigs.put(config.viewType, config);
    }
}
