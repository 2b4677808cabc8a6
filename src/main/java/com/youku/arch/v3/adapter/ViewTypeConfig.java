package com.youku.arch.v3.adapter;

import java.util.HashMap;
import java.util.Map;

/**
 * What one view type of a page is drawn with: its layout, holder class, model, view and presenter
 * class names, and parameters (such as "bean", the class that item data is read into).
 */
public class ViewTypeConfig {

    public int viewType;
    public Integer layoutResId;
    public Integer layoutResIdOpt;
    public String layoutResString;
    public String layoutResStringOpt;
    public Class<?> viewHolderClass;
    public String model;
    public String modelOpt;
    public String view;
    public String viewOpt;
    public String presenter;
    public String presenterOpt;
    public Map<String, Object> params = new HashMap<>();

    /**
     * Adds this type's parameters to the given map (a new map when it is null) and returns it;
     * keys already there are kept.
     */
    public Map<String, Object> wrapParams(Map<String, Object> extra) {
        Map<String, Object> result = extra != null ? extra : new HashMap<String, Object>();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (!result.containsKey(entry.getKey())) {
                    result.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return result;
    }
}
