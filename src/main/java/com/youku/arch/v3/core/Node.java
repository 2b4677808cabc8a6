package com.youku.arch.v3.core;

import com.alibaba.fastjson.JSONObject;
import com.youku.arch.v3.style.Style;

import java.io.Serializable;
import java.util.List;

/**
 * One node of a page's data tree (model, module, component or item, by level): its id and type,
 * its data and raw json, its children and how to style and render it.
 */
public class Node implements Serializable {

    private long id;
    private int type;
    private int level;
    private boolean more;
    private JSONObject data;
    private JSONObject rawJson;
    private JSONObject config;
    private JSONObject layout;
    private JSONObject cr;
    private List<Node> children;
    private transient Node parent;
    private Style style;
    private List<Render> renders;

    public Node() {
    }

    /**
     * Copies the fields of the given node (the children list and data objects are shared).
     */
    public Node(Node node) {
        if (node != null) {
            id = node.id;
            type = node.type;
            level = node.level;
            more = node.more;
            data = node.data;
            rawJson = node.rawJson;
            config = node.config;
            layout = node.layout;
            cr = node.cr;
            children = node.children;
            parent = node.parent;
            style = node.style;
            renders = node.renders;
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean getMore() {
        return more;
    }

    public boolean isMore() {
        return more;
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public JSONObject getRawJson() {
        return rawJson;
    }

    public void setRawJson(JSONObject rawJson) {
        this.rawJson = rawJson;
    }

    public JSONObject getConfig() {
        return config;
    }

    public void setConfig(JSONObject config) {
        this.config = config;
    }

    /**
     * How the node is laid out (its "layout" object), or null.
     */
    public JSONObject getLayout() {
        return layout;
    }

    public void setLayout(JSONObject layout) {
        this.layout = layout;
    }

    /**
     * The config rule of the node ("cr"): actions ("c") and renders ("r") for its children by type.
     */
    public JSONObject getCr() {
        return cr;
    }

    public void setCr(JSONObject cr) {
        this.cr = cr;
    }

    public List<Node> getChildren() {
        return children;
    }

    public void setChildren(List<Node> children) {
        this.children = children;
    }

    public Node getParent() {
        return parent;
    }

    public void setParent(Node parent) {
        this.parent = parent;
    }

    public Style getStyle() {
        return style;
    }

    public void setStyle(Style style) {
        this.style = style;
    }

    public List<Render> getRenders() {
        return renders;
    }

    public void setRenders(List<Render> renders) {
        this.renders = renders;
    }
}
