package com.youku.arch.v3;

import com.youku.arch.v3.adapter.VBaseAdapter;
import com.youku.arch.v3.core.ComponentValue;
import com.youku.arch.v3.core.Config;
import com.youku.arch.v3.core.IContext;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.ModelValue;
import com.youku.arch.v3.core.ModuleValue;
import com.youku.arch.v3.core.Node;
import com.youku.arch.v3.event.EventHandler;
import com.youku.arch.v3.io.RequestBuilder;

import java.util.List;

/**
 * A component of a module: a run of items drawn by one adapter.
 */
public interface IComponent<VALUE extends ComponentValue> extends EventHandler {

    VALUE getProperty();

    IContext getPageContext();

    int getType();

    int getIndex();

    void setIndex(int index);

    IModule<ModuleValue> getModule();

    void setModule(IModule<ModuleValue> module);

    IContainer<ModelValue> getContainer();

    VBaseAdapter getAdapter();

    void setAdapter(VBaseAdapter adapter);

    /**
     * The adapter of the component's nested list (a horizontal row, for one), when it has one.
     */
    VBaseAdapter getInnerAdapter();

    void setInnerAdapter(VBaseAdapter adapter);

    List<IItem<ItemValue>> getItems();

    int getChildCount();

    /**
     * Renumbers the items after one was added or removed.
     */
    void updateChildIndex();

    IItem<ItemValue> createItem(Config<Node> config);

    void addItem(int index, IItem<ItemValue> item);

    /**
     * As addItem, telling the adapter of the insert when notifyUi is true.
     */
    void addItem(int index, IItem<ItemValue> item, boolean notifyUi);

    void removeItem(IItem<ItemValue> item);

    void removeItem(IItem<ItemValue> item, boolean notifyUi);

    /** Puts the item in the place of the one at the index (adds it there when there is none). */
    default void replaceItem(int index, IItem<ItemValue> item) {
        List<IItem<ItemValue>> items = getItems();
        if (index >= 0 && index < items.size()) {
            removeItem(items.get(index));
        }
        addItem(index, item);
    }

    void initProperties(Node data);

    RequestBuilder getRequestBuilder();

    void setRequestBuilder(RequestBuilder requestBuilder);

    boolean hasNext();

    boolean loadMore();

    void onAdd();

    void onRemove();
}
