/*
 * Holds one component's node, parsed value, ordered items, owning module and adapters.
 * initProperties drives the setup: it parses the node with the first level-2 parser and rebuilds
 * the item list from the node's children through createItem and addItem. It then makes an adapter
 * once, with a layout taken from the component config file named in the config manager, and hands
 * it the item list. Items keep their index equal to their list position. hasNext and loadMore
 * defer to a component loader when one is set, else to the node's more flag.
 */
package com.youku.arch.v3.core.component;

import com.youku.arch.v3.IComponent;
import com.youku.arch.v3.IContainer;
import com.youku.arch.v3.ICreator;
import com.youku.arch.v3.IItem;
import com.youku.arch.v3.IModule;
import android.util.SparseArray;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.ColumnLayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.youku.arch.v3.adapter.VBaseAdapter;
import com.youku.arch.v3.adapter.VDefaultAdapter;
import com.youku.arch.v3.view.config.ComponentConfigBean;
import com.youku.arch.v3.view.config.ComponentConfigManager;
import com.youku.arch.v3.core.ComponentValue;
import com.youku.arch.v3.core.Config;
import com.youku.arch.v3.core.ConfigManager;
import com.youku.arch.v3.core.IContext;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.ModelValue;
import com.youku.arch.v3.core.ModuleValue;
import com.youku.arch.v3.core.Node;
import com.youku.arch.v3.core.item.GenericItem;
import com.youku.arch.v3.core.parser.DefaultComponentParser;
import com.youku.arch.v3.core.parser.IParser;
import com.youku.arch.v3.io.RequestBuilder;
import com.youku.arch.v3.loader.ComponentLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * A component: its items are made from its child nodes (creators of level 3, else GenericItem)
 * and drawn by its adapter.
 */
public class GenericComponent<VALUE extends ComponentValue> implements IComponent<VALUE> {

    protected final IContext pageContext;
    protected Node node;
    protected VALUE property;
    protected int index;
    /**
     * Taken from the node at construction and again in initProperties; it picks the component
     * config that sets the adapter's layout.
     */
    protected int type;
    protected IModule<ModuleValue> module;
    protected VBaseAdapter adapter;
    protected VBaseAdapter innerAdapter;
    protected RequestBuilder requestBuilder;
    /**
     * The list handed to the adapter's setData, and the one getItems and getChildItems return.
     */
    protected final List<IItem<ItemValue>> items = new ArrayList<>();
    protected ComponentLoader componentLoader;
    /**
     * An inner class, so its callbacks renumber this component's items.
     */
    protected final ChildIndexUpdater childIndexUpdater = new ChildIndexUpdater();

    public GenericComponent(IContext context, Node node) {
        this.pageContext = context;
        this.node = node;
        if (node != null) {
            // Set here as well, so a component not yet initialized still reports its type.
            this.type = node.getType();
        }
    }

    @Override
    public VALUE getProperty() {
        return property;
    }

    @Override
    public IContext getPageContext() {
        return pageContext;
    }

    public Node getNode() {
        return node;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public IModule<ModuleValue> getModule() {
        return module;
    }

    @Override
    public void setModule(IModule<ModuleValue> module) {
        this.module = module;
    }

    @Override
    public IContainer<ModelValue> getContainer() {
        // Reached through the module, so it is null until setModule is called.
        return module == null ? null : module.getContainer();
    }

    @Override
    public VBaseAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(VBaseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public VBaseAdapter getInnerAdapter() {
        return innerAdapter;
    }

    @Override
    public void setInnerAdapter(VBaseAdapter adapter) {
        this.innerAdapter = adapter;
    }

    @Override
    public List<IItem<ItemValue>> getItems() {
        return items;
    }

    /**
     * The live list of items (the same list as getItems).
     */
    public List<IItem<ItemValue>> getChildItems() {
        return items;
    }

    public ChildIndexUpdater getChildIndexUpdater() {
        return childIndexUpdater;
    }

    public ComponentLoader getComponentLoader() {
        return componentLoader;
    }

    public void setComponentLoader(ComponentLoader componentLoader) {
        this.componentLoader = componentLoader;
    }

    @Override
    public int getChildCount() {
        return items.size();
    }

    @Override
    public void updateChildIndex() {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setIndex(i);
        }
    }

    /**
     * An item of the config's node, its properties read from the node (callers add it where they want it).
     */
    @SuppressWarnings("unchecked")
    @Override
    public IItem<ItemValue> createItem(Config<Node> config) {
        ConfigManager configManager = pageContext.getConfigManager();
        // Without a config manager, or with no creator and no default creator for the type, the
        // item is a GenericItem on the node.
        ICreator creator = configManager == null ? null
                : configManager.getCreatorConfig(3).getCreator(config.getType());
        IItem<ItemValue> item = creator != null ? (IItem<ItemValue>) creator.create(config)
                : new GenericItem<>(pageContext, config.getData());
        // A null item from a creator is returned as null, and a config without a node leaves the
        // item uninitialized.
        if (item != null && config.getData() != null) {
            item.initProperties(config.getData());
        }
        return item;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void addItem(int index, IItem<ItemValue> item) {
        // Clamped into range: with 2 items, index 99 appends at 2 and index -1 inserts at 0.
        items.add(Math.max(0, Math.min(index, items.size())), item);
        item.setComponent((IComponent<ComponentValue>) (IComponent) this);
        // Renumbered before onAdd, so the item already sees its final index.
        updateChildIndex();
        item.onAdd();
    }

    @Override
    public void addItem(int index, IItem<ItemValue> item, boolean notifyUi) {
        addItem(index, item);
        if (notifyUi && adapter != null) {
            // The position is read after adding, so it is the clamped one: addItem(99, item, true)
            // with 2 items notifies position 2.
            adapter.notifyItemInserted(items.indexOf(item));
        }
    }

    @Override
    public void removeItem(IItem<ItemValue> item) {
        if (items.remove(item)) {
            updateChildIndex();
            item.onRemove();
        }
    }

    @Override
    public void removeItem(IItem<ItemValue> item, boolean notifyUi) {
        // Taken before removing, since indexOf would give -1 afterwards; an item not in the list
        // stays at -1, so nothing is notified.
        int position = items.indexOf(item);
        removeItem(item);
        if (notifyUi && position >= 0 && adapter != null) {
            adapter.notifyItemRemoved(position);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initProperties(Node data) {
        node = data;
        // Updated from the new node, so findComponentConfig looks up this node's type.
        type = data.getType();
        ConfigManager configManager = pageContext.getConfigManager();
        // Only the first level-2 parser is used; an empty list or missing manager falls back to a
        // new DefaultComponentParser.
        IParser parser = configManager == null || configManager.getParserConfig(2).getParsers().isEmpty()
                ? new DefaultComponentParser() : configManager.getParserConfig(2).getParsers().get(0);
        property = (VALUE) parser.parseElement(data);
        // Items are built before the adapter is made, so the adapter receives the filled list.
        createItems();
        // Made only once; later initProperties calls keep the same adapter and its layout helper
        // even if the type changed.
        if (adapter == null) {
            adapter = createAdapter();
        }
        if (adapter != null) {
            adapter.setData(items);
        }
    }

    /**
     * The adapter of the items, laid out as the component config of this type says ("single",
     * "grid", "column", "sticky", else a list).
     */
    @SuppressWarnings("unchecked")
    protected VBaseAdapter createAdapter() {
        VDefaultAdapter adapter = new VDefaultAdapter(pageContext);
        adapter.setLayoutHelper(createLayoutHelper(findComponentConfig()));
        return adapter;
    }

    private ComponentConfigBean.ComponentBean findComponentConfig() {
        ConfigManager configManager = pageContext.getConfigManager();
        // Without the "component_config_file" path or an activity, there is no config, and the
        // adapter gets a linear layout.
        String path = configManager == null ? null : configManager.getPathConfig("component_config_file");
        if (path == null || pageContext.getActivity() == null) {
            return null;
        }
        SparseArray<ComponentConfigBean.ComponentBean> configs =
                ComponentConfigManager.getInstance().getComponentConfigs(pageContext.getActivity(), path);
        // The file's components are keyed by component type; a type it lacks yields null, and so a
        // linear layout.
        return configs == null ? null : configs.get(type);
    }

    private static LayoutHelper createLayoutHelper(ComponentConfigBean.ComponentBean config) {
        String layoutType = config == null || config.getLayout() == null ? null : config.getLayout().getLayoutType();
        if ("single".equals(layoutType)) {
            return new SingleLayoutHelper();
        } else if ("grid".equals(layoutType)) {
            Object spanCount = config.getLayout().getParams() == null ? null : config.getLayout().getParams().get("spanCount");
            // spanCount must be a number: 3 or 3.0 gives 3 columns, while a missing value or the
            // string "3" gives 2.
            return new GridLayoutHelper(spanCount instanceof Number ? ((Number) spanCount).intValue() : 2);
        } else if ("column".equals(layoutType)) {
            return new ColumnLayoutHelper();
        } else if ("sticky".equals(layoutType)) {
            return new StickyLayoutHelper();
        }
        return new LinearLayoutHelper();
    }

    /**
     * Makes the items of the component's own node, replacing those it had.
     */
    public void createItems() {
        items.clear();
        if (node != null) {
            createItems(node, 0);
        }
    }

    /**
     * Makes an item for each child of the node and adds it after the items there are.
     */
    public void createItems(Node node, int index) {
        if (node.getChildren() == null) {
            return;
        }
        // The node's own list iterator is passed on, so an override can drop or swap the current
        // child with its remove or set, which edits the node's children list itself.
        ListIterator<Node> iterator = node.getChildren().listIterator();
        while (iterator.hasNext()) {
            handleItemNode(iterator, iterator.next());
        }
    }

    /**
     * Makes and adds the item of one child node; an override may skip or change the node.
     */
    public void handleItemNode(ListIterator<Node> itemIterator, Node itemNode) {
        IItem<ItemValue> item = createItem(new Config<>(pageContext, itemNode.getType(), itemNode));
        if (item != null) {
            // Appended, so the items keep the order of the child nodes.
            addItem(items.size(), item);
        }
    }

    @Override
    public RequestBuilder getRequestBuilder() {
        return requestBuilder;
    }

    @Override
    public void setRequestBuilder(RequestBuilder requestBuilder) {
        this.requestBuilder = requestBuilder;
    }

    /**
     * Loads a page of the component through its loader; without a loader there is none to load.
     */
    public void load(Map<String, Object> config) {
        if (componentLoader != null) {
            componentLoader.load(config);
        }
    }

    @Override
    public boolean hasNext() {
        // A loader, when set, alone decides; without one, the node's more flag does, and a missing
        // node means false.
        return componentLoader != null ? componentLoader.hasNext() : node != null && node.isMore();
    }

    @Override
    public boolean loadMore() {
        // False when there is no loader, one is already loading, or it has no next page; true
        // means a load was started.
        if (componentLoader == null || componentLoader.isLoading() || !componentLoader.hasNext()) {
            return false;
        }
        // Each call sends a new, empty config map.
        load(new HashMap<String, Object>());
        return true;
    }

    @Override
    public void onAdd() {
    }

    @Override
    public void onRemove() {
    }

    @Override
    public boolean onMessage(String type, Map<String, Object> params) {
        return false;
    }

    /**
     * Renumbers the items when one is added or removed outside addItem and removeItem.
     */
    public class ChildIndexUpdater {

        /**
         * Renumbers every item, whichever one was added.
         */
        public void onChildAdded(IItem<ItemValue> item) {
            updateChildIndex();
        }

        public void onChildRemoved(IItem<ItemValue> item) {
            updateChildIndex();
        }
    }
}
