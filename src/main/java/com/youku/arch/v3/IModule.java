package com.youku.arch.v3;

import com.youku.arch.v3.core.ComponentValue;
import com.youku.arch.v3.core.Config;
import com.youku.arch.v3.core.IContext;
import com.youku.arch.v3.core.ModelValue;
import com.youku.arch.v3.core.ModuleValue;
import com.youku.arch.v3.core.Node;
import com.youku.arch.v3.event.EventHandler;

import java.util.List;

/**
 * A module of a page: a run of components.
 */
public interface IModule<VALUE extends ModuleValue> extends EventHandler {

    VALUE getProperty();

    IContext getPageContext();

    int getType();

    int getIndex();

    void setIndex(int index);

    IContainer<ModelValue> getContainer();

    void setContainer(IContainer<ModelValue> container);

    List<IComponent<ComponentValue>> getComponents();

    int getChildCount();

    void updateChildIndex();

    IComponent<ComponentValue> createComponent(Config<Node> config);

    void addComponent(int index, IComponent<ComponentValue> component);

    void removeComponent(IComponent<ComponentValue> component);

    /**
     * As addComponent, refreshing the page's adapter when notifyUi is true.
     */
    void addComponent(int index, IComponent<ComponentValue> component, boolean notifyUi);

    /**
     * Puts the component in place of the one at the index.
     */
    void replaceComponent(int index, IComponent<ComponentValue> component);

    void replaceComponent(int index, IComponent<ComponentValue> component, boolean notifyUi);

    void initProperties(Node data);

    boolean hasNext();

    boolean loadMore();

    void onAdd();

    void onRemove();
}
