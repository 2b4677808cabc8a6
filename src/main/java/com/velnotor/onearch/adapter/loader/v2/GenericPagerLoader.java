package com.velnotor.onearch.adapter.loader.v2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.velnotor.onearch.adapter.decorate.ComponentDecorateItem;
import com.velnotor.onearch.adapter.decorate.ComponentDecorator;
import com.velnotor.onearch.adapter.loader.ComponentTitleFilter;
import com.velnotor.onearch.adapter.monitor.CMSPageMonitorPoint;
import com.velnotor.onearch.adapter.pom.GenericActionParser;
import com.velnotor.onearch.adapter.pom.OneArchConstants;
import com.youku.arch.v3.OneContext;
import com.youku.arch.v3.adapter.ViewTypeConfig;
import com.youku.arch.v3.core.ModelValue;
import com.youku.arch.v3.core.Node;
import com.youku.arch.v3.core.PageContainer;
import com.youku.arch.v3.io.Callback;
import com.youku.arch.v3.io.IResponse;
import com.youku.arch.v3.loader.PageLoader;
import com.youku.arch.v3.style.Style;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * The page loader of Node-protocol pages. After the base parse it walks the tree: the page base
 * info (top and bottom sections and the action of the page data) goes to handlePageBaseInfo, each component
 * (level 2) gets its actions parsed, a header before it when it has a title, a footer after it
 * when it has more, and the decorations registered for its type; each item (level 3) goes to
 * handleItemNode. After each load the callback hears the response.
 */
public class GenericPagerLoader extends PageLoader {

    /** The key of the page's top section in the page data. */
    public static final String PAGE_SECTION_TOP = "top";
    /** The key of the page's bottom section in the page data. */
    public static final String PAGE_SECTION_BOTTOM = "bottom";
    /** The key of the page's action object in the page data. */
    public static final String PAGE_ACTION = "action";

    private final ComponentDecorator componentDecorator = new ComponentDecorator();
    private final ComponentTitleFilter componentTitleFilter = new ComponentTitleFilter();
    @Nullable
    protected Callback callback;
    private String responseSource;
    private final Map<Integer, Integer> componentDisplayLimits = new HashMap<>();

    public GenericPagerLoader(PageContainer<ModelValue> pageContainer) {
        super(pageContainer);
    }

    @Nullable
    public Callback getCallback() {
        return callback;
    }

    /**
     * Hears every response of this loader, after the page has been updated.
     */
    public void setCallback(@Nullable Callback callback) {
        this.callback = callback;
    }

    public ComponentDecorator getComponentDecorator() {
        return componentDecorator;
    }

    public void addComponentDecorate(int componentType, ComponentDecorateItem item) {
        componentDecorator.addComponentDecorate(componentType, item);
    }

    public void removeComponentDecorate(int componentType, ComponentDecorateItem item) {
        componentDecorator.removeComponentDecorate(componentType, item);
    }

    /**
     * Shows at most limit items of components of the given type (-1: all of them).
     */
    public void addComponentDisplayLimit(int componentType, int limit) {
        componentDisplayLimits.put(componentType, limit);
    }

    /**
     * The display limits of addComponentDisplayLimit, as the older pages set them.
     */
    public ComponentItemDisplayLimiter getComponentItemDisplayLimiter() {
        return new ComponentItemDisplayLimiter();
    }

    public class ComponentItemDisplayLimiter {
        public void addComponentLimitSize(int componentType, int limit) {
            addComponentDisplayLimit(componentType, limit);
        }
    }

    /**
     * Component types whose title makes no header.
     */
    public ComponentTitleFilter getComponentTitleFilter() {
        return componentTitleFilter;
    }

    @Override
    public void handleLoadSuccess(IResponse response, int index) {
        responseSource = response == null ? null : response.getSource();
        super.handleLoadSuccess(response, index);
    }

    @Override
    public Node parseNode(@NonNull JSONObject response) {
        Node node = super.parseNode(response);
        if (node != null) {
            JSONObject data = node.getData();
            handlePageBaseInfo(responseSource,
                    data == null ? null : data.getJSONObject(PAGE_SECTION_TOP),
                    data == null ? null : data.getJSONObject(PAGE_SECTION_BOTTOM),
                    data == null ? null : data.getJSONObject(PAGE_ACTION));
            handleNode(node);
        }
        return node;
    }

    protected void handleNode(Node node) {
        List<Node> children = node.getChildren();
        if (children == null || children.isEmpty()) {
            return;
        }
        ListIterator<Node> iterator = children.listIterator();
        while (iterator.hasNext()) {
            Node child = iterator.next();
            if (child.getLevel() == 2) {
                handleComponentNode(iterator, child);
            } else if (child.getLevel() == 3) {
                handleItemNode(iterator, child);
            }
            handleNode(child);
        }
    }

    /**
     * The page's top and bottom sections, once per parsed response; source tells where the
     * response came from ("remote", "local", ...).
     */
    public void handlePageBaseInfo(@Nullable String source, @Nullable JSONObject top, @Nullable JSONObject bottom) {
    }

    /**
     * The same with the page's action object as well; by default it hands on to the three-part
     * form.
     */
    public void handlePageBaseInfo(@Nullable String source, @Nullable JSONObject top, @Nullable JSONObject bottom,
                                   @Nullable JSONObject action) {
        handlePageBaseInfo(source, top, bottom);
    }

    /**
     * A component node: its actions are parsed, its items cut to the display limit of its type,
     * and the decorations of its type, its header and its footer are put beside it through the
     * iterator (the walk goes on past them).
     */
    public void handleComponentNode(@NonNull ListIterator<Node> iterator, @NonNull Node componentNode) {
        // A bad action is dropped outside debuggable builds, so the rest of the tree still shows.
        try {
            GenericActionParser.INSTANCE.parse(componentNode);
        } catch (Exception e) {
            if (OneContext.isDebuggable()) {
                throw e;
            }
        }
        Integer limit = componentDisplayLimits.get(componentNode.getType());
        if (limit != null && limit >= 0 && componentNode.getChildren() != null && componentNode.getChildren().size() > limit) {
            componentNode.setChildren(new ArrayList<>(componentNode.getChildren().subList(0, limit)));
        }
        List<ComponentDecorateItem> decorates = componentDecorator.getComponentDecorates(componentNode.getType());
        for (ComponentDecorateItem decorate : decorates) {
            if (decorate.getIndexer() != ComponentDecorateItem.Indexer.After) {
                addBefore(iterator, createDecorateNode(componentNode, decorate));
            }
        }
        if (hasHeader(componentNode)) {
            handleCreateHeaderComponentNode(iterator, componentNode);
        }
        if (componentNode.isMore()) {
            handleCreateFooterComponentNode(iterator, componentNode);
        }
        for (ComponentDecorateItem decorate : decorates) {
            if (decorate.getIndexer() == ComponentDecorateItem.Indexer.After) {
                iterator.add(createDecorateNode(componentNode, decorate));
            }
        }
    }

    /**
     * Puts a header component (one header item showing the component's data) before the component
     * the iterator has just given.
     */
    public void handleCreateHeaderComponentNode(@NonNull ListIterator<Node> iterator, @NonNull Node componentNode) {
        Node header = createComponentNode(componentNode,
                handleCreateHeaderComponentNodeType(componentNode), handleCreateHeaderItemNodeType(componentNode));
        // The header item shows the component's data even where a page's handleHeaderItemProperty only adds style.
        if (componentNode.getData() != null) {
            header.getChildren().get(0).setData((JSONObject) componentNode.getData().clone());
        }
        handleHeaderItemProperty(componentNode, header.getChildren().get(0));
        addBefore(iterator, header);
    }

    /**
     * Puts a footer component (one footer item, the component's "more") after the component the
     * iterator has just given; the walk goes on past it.
     */
    public void handleCreateFooterComponentNode(@NonNull ListIterator<Node> iterator, @NonNull Node componentNode) {
        Node footer = createComponentNode(componentNode,
                handleCreateFooterComponentNodeType(componentNode), handleCreateFooterItemNodeType(componentNode));
        handleFooterItemProperty(componentNode, footer.getChildren().get(0));
        iterator.add(footer);
    }

    /**
     * Inserts a node before the one the iterator has just given, leaving the iterator as it was.
     */
    private static void addBefore(ListIterator<Node> iterator, Node node) {
        iterator.previous();
        iterator.add(node);
        iterator.next();
    }

    /**
     * Puts a decorate component into the given module at the iterator's place (over the module's
     * children).
     */
    protected void createDecorateComponent(ListIterator<Node> iterator, Node moduleNode, ComponentDecorateItem decorate) {
        Node place = new Node();
        place.setLevel(moduleNode.getLevel() + 1);
        place.setParent(moduleNode);
        place.setStyle(moduleNode.getStyle());
        iterator.add(createDecorateNode(place, decorate));
    }

    /**
     * Puts a decorate component after the given module's last child.
     */
    protected void createDecorateComponent(Node moduleNode, ComponentDecorateItem decorate) {
        createDecorateComponent(moduleNode.getChildren().listIterator(moduleNode.getChildren().size()), moduleNode, decorate);
    }

    private Node createDecorateNode(Node componentNode, ComponentDecorateItem decorate) {
        Node node = createComponentNode(componentNode, decorate.getComponentType(), decorate.getItemType());
        node.getChildren().get(0).setData(decorate.getData() == null ? new JSONObject() : (JSONObject) decorate.getData().clone());
        return node;
    }

    /**
     * An item node; gets the "bean" param of its view type into its config.
     */
    public void handleItemNode(@NonNull ListIterator<Node> iterator, @NonNull Node itemNode) {
        if (host.getPageContext().getViewTypeSupport() == null) {
            return;
        }
        ViewTypeConfig viewTypeConfig = host.getPageContext().getViewTypeSupport().getViewTypeConfig(itemNode.getType());
        Object bean = viewTypeConfig == null || viewTypeConfig.params == null ? null : viewTypeConfig.params.get("bean");
        if (bean != null) {
            if (itemNode.getConfig() == null) {
                itemNode.setConfig(new JSONObject());
            }
            itemNode.getConfig().put("bean", bean);
        }
    }

    /**
     * A component with a title in its data gets a header, unless its type is filtered or its data
     * says "hiddenTitle".
     */
    protected boolean hasHeader(Node componentNode) {
        JSONObject data = componentNode.getData();
        if (data == null || componentTitleFilter.isFilterTitle(componentNode.getType())) {
            return false;
        }
        String title = data.getString(OneArchConstants.LayoutKey.TITLE);
        return title != null && title.length() > 0 && !"true".equals(data.getString("hiddenTitle"));
    }

    public int handleCreateHeaderComponentNodeType(@NonNull Node componentNode) {
        return OneArchConstants.ComponentType.GENERIC_HEADER;
    }

    public int handleCreateHeaderItemNodeType(@NonNull Node componentNode) {
        return OneArchConstants.ItemType.GENERIC_HEADER;
    }

    public int handleCreateFooterComponentNodeType(@NonNull Node componentNode) {
        return OneArchConstants.ComponentType.GENERIC_FOOTER;
    }

    public int handleCreateFooterItemNodeType(@NonNull Node componentNode) {
        return OneArchConstants.ItemType.GENERIC_FOOTER;
    }

    /**
     * The header item shows the component's data (title, sub title, keywords, actions...).
     */
    public void handleHeaderItemProperty(@NonNull Node componentNode, @NonNull Node itemNode) {
        if (componentNode.getData() != null) {
            itemNode.setData((JSONObject) componentNode.getData().clone());
        }
    }

    /**
     * The footer item shows the component's data (its "more" action among them) and names the
     * component's type ("componentId").
     */
    public void handleFooterItemProperty(@NonNull Node componentNode, @NonNull Node itemNode) {
        if (componentNode.getData() != null) {
            itemNode.setData((JSONObject) componentNode.getData().clone());
        }
        itemNode.getData().put("componentId", componentNode.getType());
    }

    /**
     * A component node beside the given one (same parent, a copy of its style) with one item of
     * its own.
     */
    private Node createComponentNode(Node componentNode, int componentType, int itemType) {
        Node node = new Node();
        node.setLevel(componentNode.getLevel());
        node.setType(componentType);
        node.setParent(componentNode.getParent());
        Style style = componentNode.getStyle();
        node.setStyle(new Style(style == null || style.cssMap == null ? new HashMap<String, Object>() : new HashMap<>(style.cssMap),
                style == null ? null : style.parent));
        node.setData(new JSONObject());
        Node item = new Node();
        item.setLevel(componentNode.getLevel() + 1);
        item.setType(itemType);
        item.setParent(node);
        item.setStyle(new Style(new HashMap<String, Object>(), node.getStyle()));
        item.setData(new JSONObject());
        List<Node> items = new ArrayList<>();
        items.add(item);
        node.setChildren(items);
        return node;
    }

    /**
     * Whether a failed first page is reported to the page alarm.
     */
    public boolean enableReportPageStatus() {
        return false;
    }

    @Override
    public void handleLoadFinish(IResponse response, boolean success, int pageIndex) {
        super.handleLoadFinish(response, success, pageIndex);
        if (!success && pageIndex <= 1 && enableReportPageStatus()) {
            CMSPageMonitorPoint.commitCMSPageMonitorFail(response == null ? null : response.getRetCode(),
                    response == null ? null : response.getRetMessage(), null, true);
        }
        if (callback != null && response != null) {
            try {
                callback.onResponse(response);
            } catch (Exception e) {
                if (OneContext.isDebuggable()) {
                    throw e;
                }
            }
        }
    }
}
