/*
 * Holds one page module: a list of components built from a node's children, where each component's
 * index always matches its list position. initProperties parses the node into the module's
 * property, then builds one component per child through createComponent and appends it with
 * addComponent. Each add, remove and replace renumbers the components and calls their onAdd or
 * onRemove. Only the notifyUi overloads also ask the container, on the UI thread, to refresh its
 * adapter. Messages go to the components in list order until one handles them.
 */
package com.youku.arch.v3.core.module;

import com.youku.arch.v3.IComponent;
import com.youku.arch.v3.IContainer;
import com.youku.arch.v3.ICreator;
import com.youku.arch.v3.IModule;
import com.youku.arch.v3.core.ComponentValue;
import com.youku.arch.v3.core.Config;
import com.youku.arch.v3.core.ConfigManager;
import com.youku.arch.v3.core.IContext;
import com.youku.arch.v3.core.ModelValue;
import com.youku.arch.v3.core.ModuleValue;
import com.youku.arch.v3.core.Node;
import com.youku.arch.v3.core.component.GenericComponent;
import com.youku.arch.v3.core.parser.DefaultModuleParser;
import com.youku.arch.v3.core.parser.IParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A module: its components are made from its child nodes (creators of level 2, else
 * GenericComponent).
 */
public class GenericModule<VALUE extends ModuleValue> implements IModule<VALUE> {

    protected final IContext pageContext;
    protected Node node;
    protected VALUE property;
    protected int index;
    /**
     * Copied from the node in the constructor and again in initProperties; it stays 0 when the
     * constructor gets a null node.
     */
    protected int type;
    protected IContainer<ModelValue> container;
    /**
     * getComponents returns this same list, so callers that change it directly skip the
     * renumbering and the onAdd and onRemove calls.
     */
    protected final List<IComponent<ComponentValue>> components = new ArrayList<>();

    public GenericModule(IContext context, Node node) {
        this.pageContext = context;
        this.node = node;
        if (node != null) {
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
    public IContainer<ModelValue> getContainer() {
        return container;
    }

    @Override
    public void setContainer(IContainer<ModelValue> container) {
        this.container = container;
    }

    @Override
    public List<IComponent<ComponentValue>> getComponents() {
        return components;
    }

    @Override
    public int getChildCount() {
        return components.size();
    }

    @Override
    public void updateChildIndex() {
        for (int i = 0; i < components.size(); i++) {
            components.get(i).setIndex(i);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public IComponent<ComponentValue> createComponent(Config<Node> config) {
        ConfigManager configManager = pageContext.getConfigManager();
        // The creator is looked up by the child's type in the level-2 creator config. With no
        // config manager, or no creator for that type, a GenericComponent wraps the config's data.
        ICreator creator = configManager == null ? null
                : configManager.getCreatorConfig(2).getCreator(config.getType());
        if (creator != null) {
            return (IComponent<ComponentValue>) creator.create(config);
        }
        return new GenericComponent<>(pageContext, config.getData());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void addComponent(int index, IComponent<ComponentValue> component) {
        // The index is clamped into 0..size: with three components, an index of 10 appends at 3
        // and -5 inserts at 0.
        components.add(Math.max(0, Math.min(index, components.size())), component);
        component.setModule((IModule<ModuleValue>) (IModule) this);
        // Renumbering runs before onAdd, so the component already has its module and position when
        // onAdd runs.
        updateChildIndex();
        component.onAdd();
    }

    @Override
    public void removeComponent(IComponent<ComponentValue> component) {
        // A component not in the list is ignored, with no renumbering and no onRemove.
        if (components.remove(component)) {
            updateChildIndex();
            component.onRemove();
        }
    }

    @Override
    public void addComponent(int index, IComponent<ComponentValue> component, boolean notifyUi) {
        addComponent(index, component);
        if (notifyUi) {
            notifyContainer();
        }
    }

    @Override
    public void replaceComponent(int index, IComponent<ComponentValue> component) {
        // An out-of-range index does nothing. Otherwise the old component is removed and the new
        // one is inserted at the same position, each with its own callback.
        if (index < 0 || index >= components.size()) {
            return;
        }
        removeComponent(components.get(index));
        addComponent(index, component);
    }

    @Override
    public void replaceComponent(int index, IComponent<ComponentValue> component, boolean notifyUi) {
        replaceComponent(index, component);
        if (notifyUi) {
            notifyContainer();
        }
    }

    private void notifyContainer() {
        if (container != null) {
            pageContext.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    container.updateContentAdapter();
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initProperties(Node data) {
        node = data;
        type = data.getType();
        ConfigManager configManager = pageContext.getConfigManager();
        // Only the first parser in the level-1 parser config is used. A missing config manager or
        // an empty parser list falls back to DefaultModuleParser.
        IParser parser = configManager == null || configManager.getParserConfig(1).getParsers().isEmpty()
                ? new DefaultModuleParser() : configManager.getParserConfig(1).getParsers().get(0);
        property = (VALUE) parser.parseElement(data);
        components.clear();
        if (data.getChildren() != null) {
            for (Node child : data.getChildren()) {
                IComponent<ComponentValue> component = createComponent(new Config<>(pageContext, child.getType(), child));
                if (component != null) {
                    component.initProperties(child);
                    // Children are appended in order without UI notification; a null from
                    // createComponent skips that child.
                    addComponent(components.size(), component);
                }
            }
        }
    }

    @Override
    public boolean hasNext() {
        return node != null && node.isMore();
    }

    @Override
    public boolean loadMore() {
        return false;
    }

    @Override
    public void onAdd() {
    }

    @Override
    public void onRemove() {
    }

    @Override
    public boolean onMessage(String type, Map<String, Object> params) {
        for (IComponent<ComponentValue> component : components) {
            // The first component that returns true stops the loop, so later components never see
            // that message.
            if (component.onMessage(type, params)) {
                return true;
            }
        }
        return false;
    }
}
