package com.velnotor.onearch.adapter.decorate;

import com.alibaba.fastjson.JSONObject;

/**
 * A component the page adds next to another one (a divider, an empty or no-more note): its
 * component and item types, its data, and whether it goes before or after.
 */
public class ComponentDecorateItem {

    /** Where the decoration goes, relative to the decorated component. */
    public enum Indexer {
        Before, After
    }

    private final int componentType;

    private final int itemType;

    private final JSONObject data;

    private final Indexer indexer;

    public ComponentDecorateItem(int componentType, int itemType, JSONObject data, Indexer indexer) {
        this.componentType = componentType;
        this.itemType = itemType;
        this.data = data;
        this.indexer = indexer;
    }

    public int getComponentType() {
        return componentType;
    }

    public int getItemType() {
        return itemType;
    }

    public JSONObject getData() {
        return data;
    }

    public Indexer getIndexer() {
        return indexer;
    }
}
