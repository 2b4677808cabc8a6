/*
 * Holds the page's root node, its parsed value and its ordered modules, and rebuilds them all when
 * initProperties gets a new root. Each child node of the root becomes a module through a level-1
 * creator or a GenericModule, is initialized from that node and appended, which sets its container
 * and renumbers every module. Loading goes through a PageLoader made on the first load or reload.
 * updateContentAdapter then collects each component adapter of each module, in order, into the
 * content adapter.
 */
package com.youku.arch.v3.core;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.youku.arch.v3.IComponent;
import com.youku.arch.v3.IContainer;
import com.youku.arch.v3.ICreator;
import com.youku.arch.v3.IModule;
import com.youku.arch.v3.adapter.ContentAdapter;
import com.youku.arch.v3.core.module.GenericModule;
import com.youku.arch.v3.core.parser.DefaultModelParser;
import com.youku.arch.v3.core.parser.IParser;
import com.youku.arch.v3.io.IRequest;
import com.youku.arch.v3.io.RequestBuilder;
import com.youku.arch.v3.loader.PageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The page: it loads the page json with its request builder, turns it into modules (creators of
 * level 1, else GenericModule), and gives the content adapter the adapters of their components.
 */
public class PageContainer<VALUE extends ModelValue> implements IContainer<VALUE> {

    protected final IContext pageContext;
    protected Node node;
    protected VALUE property;
    protected final List<IModule<ModuleValue>> modules = new ArrayList<>();
    protected ContentAdapter contentAdapter;
    protected RequestBuilder requestBuilder;
    protected int refreshThreshold;
    protected PageLoader pageLoader;
    /**
     * Set only from the root's more flag in initProperties; loadMore asks the page loader instead.
     */
    private boolean hasNext;

    public PageContainer(IContext context) {
        this(context, null);
    }

    public PageContainer(IContext context, Node root) {
        pageContext = context;
        if (root != null) {
            initProperties(root);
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
    public List<IModule<ModuleValue>> getModules() {
        return modules;
    }

    @Override
    public List<IModule<ModuleValue>> getCurrentModules() {
        // The same live list as getModules.
        return modules;
    }

    @Override
    public int getChildCount() {
        return modules.size();
    }

    @Override
    public void updateChildIndex() {
        for (int i = 0; i < modules.size(); i++) {
            modules.get(i).setIndex(i);
        }
    }

    @Override
    public ContentAdapter getContentAdapter() {
        return contentAdapter;
    }

    @Override
    public void setContentAdapter(ContentAdapter contentAdapter) {
        this.contentAdapter = contentAdapter;
    }

    public int getRefreshThreshold() {
        return refreshThreshold;
    }

    /**
     * How many items from the end of the list the next page starts loading.
     */
    public void setRefreshThreshold(int refreshThreshold) {
        this.refreshThreshold = refreshThreshold;
    }

    @Override
    public void updateContentAdapter() {
        if (contentAdapter == null) {
            return;
        }
        // The list is rebuilt from scratch each time, so components of removed modules drop out,
        // and components without an adapter are skipped; notifyDataSetChanged then redraws the
        // whole list.
        List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
        for (IModule<ModuleValue> module : modules) {
            for (IComponent<ComponentValue> component : module.getComponents()) {
                if (component.getAdapter() != null) {
                    adapters.add(component.getAdapter());
                }
            }
        }
        contentAdapter.setAdapters(adapters);
        contentAdapter.notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    @Override
    public IModule<ModuleValue> createModule(Config<Node> config) {
        ConfigManager configManager = pageContext.getConfigManager();
        // With no config manager, or no creator and no default creator for this type, the module
        // is a GenericModule built on the node.
        ICreator creator = configManager == null ? null
                : configManager.getCreatorConfig(1).getCreator(config.getType());
        if (creator != null) {
            return (IModule<ModuleValue>) creator.create(config);
        }
        return new GenericModule<>(pageContext, config.getData());
    }

    @Override
    public void addModule(int index, IModule<ModuleValue> module) {
        // Clamped into range: with 3 modules, index 10 appends at 3 and index -1 inserts at 0.
        modules.add(Math.max(0, Math.min(index, modules.size())), module);
        module.setContainer((IContainer<ModelValue>) (IContainer) this);
        // Renumbered before onAdd, so the module already sees its final index there.
        updateChildIndex();
        module.onAdd();
    }

    @Override
    public void removeModule(IModule<ModuleValue> module) {
        // Only a module that was in the list is renumbered and told onRemove; removing an absent
        // one does nothing.
        if (modules.remove(module)) {
            updateChildIndex();
            module.onRemove();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initProperties(Node data) {
        node = data;
        ConfigManager configManager = pageContext.getConfigManager();
        // Only the first level-0 parser is used; an empty list or missing manager falls back to a
        // new DefaultModelParser.
        IParser parser = configManager == null || configManager.getParserConfig(0).getParsers().isEmpty()
                ? new DefaultModelParser() : configManager.getParserConfig(0).getParsers().get(0);
        property = (VALUE) parser.parseElement(data);
        hasNext = data.isMore();
        // Loops over a copy, so a change to modules made inside onRemove can't break the loop.
        for (IModule<ModuleValue> module : new ArrayList<>(modules)) {
            module.onRemove();
        }
        modules.clear();
        if (data.getChildren() != null) {
            for (Node child : data.getChildren()) {
                IModule<ModuleValue> module = createModule(new Config<>(pageContext, child.getType(), child));
                // A creator may return null; that child is then skipped and gets no module.
                if (module != null) {
                    // Initialized before addModule, so the module's own children are built by the
                    // time onAdd runs.
                    module.initProperties(child);
                    addModule(modules.size(), module);
                }
            }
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

    @Override
    public PageLoader getPageLoader() {
        return pageLoader;
    }

    @SuppressWarnings("unchecked")
    public void setPageLoader(PageLoader pageLoader) {
        this.pageLoader = pageLoader;
    }

    /**
     * The request of the page, from the request builder; null without one.
     */
    @SuppressWarnings("unchecked")
    public IRequest createRequest(Map<String, ?> config) {
        // The builder gets the same map object, seen as a map of objects.
        return requestBuilder == null ? null : requestBuilder.build((Map<String, Object>) config);
    }

    /**
     * Loads the page through the page loader (a PageLoader of its own when none was set).
     */
    @SuppressWarnings("unchecked")
    @Override
    public void load(Map<String, Object> config) {
        // Made once and reused by every later load, reload and loadMore.
        if (pageLoader == null) {
            pageLoader = new PageLoader((PageContainer<ModelValue>) (PageContainer) this);
        }
        pageLoader.load(config);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void reload() {
        if (pageLoader == null) {
            pageLoader = new PageLoader((PageContainer<ModelValue>) (PageContainer) this);
        }
        pageLoader.reload();
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public boolean loadMore() {
        // Returns false before the first load (no loader yet), while a load runs, or when there is
        // no next page; true means a next-page load was started.
        if (pageLoader == null || pageLoader.isLoading() || !pageLoader.hasNextPage()) {
            return false;
        }
        pageLoader.loadNext();
        return true;
    }

    @Override
    public boolean onMessage(String type, Map<String, Object> params) {
        return false;
    }
}
