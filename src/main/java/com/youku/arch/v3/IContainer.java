package com.youku.arch.v3;

import com.youku.arch.v3.adapter.ContentAdapter;
import com.youku.arch.v3.core.Config;
import com.youku.arch.v3.core.IContext;
import com.youku.arch.v3.core.ModelValue;
import com.youku.arch.v3.core.ModuleValue;
import com.youku.arch.v3.core.Node;
import com.youku.arch.v3.event.EventHandler;
import com.youku.arch.v3.io.RequestBuilder;
import com.youku.arch.v3.loader.PageLoader;

import java.util.List;
import java.util.Map;

/**
 * The page: its modules, the adapter that shows them, and how it loads and reloads.
 */
public interface IContainer<VALUE extends ModelValue> extends EventHandler {

    VALUE getProperty();

    IContext getPageContext();

    List<IModule<ModuleValue>> getModules();

    /**
     * The modules now shown (the modules of the current tab, on a page with tabs).
     */
    List<IModule<ModuleValue>> getCurrentModules();

    int getChildCount();

    void updateChildIndex();

    ContentAdapter getContentAdapter();

    void setContentAdapter(ContentAdapter contentAdapter);

    /**
     * Gives the content adapter the adapters of the current components.
     */
    void updateContentAdapter();

    IModule<ModuleValue> createModule(Config<Node> config);

    void addModule(int index, IModule<ModuleValue> module);

    void removeModule(IModule<ModuleValue> module);

    void initProperties(Node data);

    RequestBuilder getRequestBuilder();

    void setRequestBuilder(RequestBuilder requestBuilder);

    /**
     * The loader of the container's pages, or null before one is set or made.
     */
    PageLoader getPageLoader();

    void load(Map<String, Object> config);

    void reload();

    boolean hasNext();

    boolean loadMore();
}
