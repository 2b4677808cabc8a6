package com.velnotor.onearch.adapter.view;

import com.velnotor.oneservice.nav.Action;
import com.youku.arch.v3.IItem;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.view.IContract;

import java.util.Map;

/**
 * The model of an item: its bean (the item data as V) and its actions by key. Subclasses read
 * more fields in parseModelImpl, which runs after both are set.
 */
public class AbsModel<I extends IItem<ItemValue>, V> implements IContract.Model<I> {

    protected I item;

    protected V value;

    protected Map<String, Action> actions;

    @Override
    @SuppressWarnings("unchecked")
    public void parseModel(I item) {
        this.item = item;
        this.value = (V) ItemDataParser.value(item, ItemDataParser.typeArgument(this, AbsModel.class, 1));
        this.actions = ItemDataParser.actions(item);
        parseModelImpl(item);
        parseTrackInfo(item);
    }

    /**
     * Reads the tracking info of the bound item after its data; a model that tracks something
     * reads it here, the base tracks nothing of its own.
     */
    public void parseTrackInfo(I item) {
    }

    public void parseModelImpl(I item) {
    }

    public I getItem() {
        return item;
    }

    public V getValue() {
        return value;
    }

    public Map<String, Action> getActions() {
        return actions;
    }

    public void setActions(Map<String, Action> actions) {
        this.actions = actions;
    }

    public Action getAction(String key) {
        return actions == null ? null : actions.get(key);
    }
}
