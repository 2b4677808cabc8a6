/*
 * Base item that holds its page context, owning component, index within that component, view type,
 * parsed property set and extra Bundle. Module and container are reached through the component, so
 * both are null until setComponent is called. initProperties parses a node into the property with
 * the assigned parser, or the first parser of the page's parser config 3, and resets the type.
 * getType then runs the stored type, the property and the constructor node's data through
 * TypeConvertManager. Messages go to an optional EventHandler, and the request and paging methods
 * return empty defaults.
 */
package com.youku.arch.v2.core.item;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.youku.arch.RequestBuilder;
import com.youku.arch.core.b;
import com.youku.arch.event.EventHandler;
import com.youku.arch.io.Callback;
import com.youku.arch.io.IRequest;
import com.youku.arch.v2.IComponent;
import com.youku.arch.v2.IContainer;
import com.youku.arch.v2.IItem;
import com.youku.arch.v2.IModule;
import com.youku.arch.v2.adapter.ViewTypeConfig;
import com.youku.arch.v2.core.IContext;
import com.youku.arch.v2.core.ItemValue;
import com.youku.arch.v2.core.Node;
import com.youku.arch.v2.core.parser.IParser;
import com.youku.arch.v2.typeconvert.TypeConvertManager;

import java.util.Map;

public class GenericItem<I extends ItemValue> implements IItem<I> {

    private static final String TAG = "OneArch.GenericItem";

    protected final IContext mPageContext;

    protected IComponent mComponent;

    /**
     * Stays -1 until the component assigns a position, and is set back to -1 by onRemove.
     */
    protected int mIndex = -1; // 组件内下标, 索引号

    protected int mType = -1; // 样式号

    private int mLevel;

    protected I mProperty; // 属性集

    private final Bundle mExtra = new Bundle(); // 附加属性

    protected IParser<Node, I> mParser; // 属性解析器

    private EventHandler mEventHandler; // 事件处理器

    /**
     * Node last passed to initProperties, kept separately from mNode, which is set only by the
     * constructor and is the one getType reads data from.
     */
    private Node mRawNode;

    private Node mNode;

    public GenericItem(IContext context) {
        mPageContext = context;
    }

    public GenericItem(IContext context, Node data) {
        mPageContext = context;
        if(data != null) {
            mNode = data;
            mType = data.getType();
        }
    }

    @Override
    public void setComponent(IComponent com) {
        mComponent = com;
    }

    @Override
    public IComponent getComponent() {
        return mComponent;
    }

    @Override
    public IModule getModule() {
        if (mComponent == null) {
            return null;
        }
        return mComponent.getModule();
    }

    @Override
    public IContainer getContainer() {
        if (mComponent == null) {
            return null;
        }
        return mComponent.getContainer();
    }


    @Override
    public RequestBuilder getRequestBuilder() {
        return null;
    }

    @Override
    public void setRequestBuilder(RequestBuilder builder) {

    }

    @Override
    public int getIndex() {
        // Asks the component to refresh its children's indexes before reading, so the returned
        // value depends on the component calling setIndex.
        if(null!=mComponent){
            getComponent().updateChildIndex();
        }
        return mIndex;
    }

    @Override
    public void setIndex(int index) {
        mIndex = index;
    }

    @Override
    public IContext getPageContext() {
        return mPageContext;
    }

    @Override
    public void setLevel(int level) {
        mLevel = level;
    }

    @Override
    public int getLevel() {
        return mLevel;
    }

    public Node getRawNode() {
        return mRawNode;
    }

    @Override
    public void initProperties(Node node) {
        mRawNode = node;
        if (mParser == null) {
            // Fallback used only when setParser has not supplied a parser: the first parser of the
            // page's parser config 3.
            mParser = (IParser) mPageContext.getConfigManager().getParserConfig(3).getParsers().get(0);
        }
        if (mParser != null) {
            mProperty = mParser.parseElement(node);
            // The type is replaced only when a parser exists, so without one the property and type
            // keep their earlier values.
            setType(node.getType());
        }
    }

    @Override
    public Bundle getExtra() {
        return mExtra;
    }

    @Override
    public int getType() {

        int type = mType;

        I value = mProperty;

        JSONObject data = mNode != null ? mNode.getData() : null;

        // The stored style number can be remapped using the parsed property and the constructor
        // node's JSON data.
        return TypeConvertManager.convertType(type,value,data);
    }

    @Override
    public void setType(int type) {
        mType = type;
    }

    @Override
    public I getProperty() {
        return mProperty;
    }

    @Override
    public boolean onMessage(final String msg, final Map<String, Object> data) {
        // True only when a handler exists and reports the message as consumed.
        if (mEventHandler != null && mEventHandler.onMessage(msg, data)) {
            //event consumed
            return true;
        }
        return false;
    }

    @Override
    public void onAdd() {

    }

    @Override
    public b getCoordinate() {
        // Needs the item to be attached to a component whose module is set, since both are
        // dereferenced directly.
        return new b(getModule().getIndex(), getComponent().getIndex(), getIndex());
    }

    @Override
    public void onRemove() {
        setIndex(-1);
    }

    @Override
    public void setEventHandler(EventHandler handler) {
        mEventHandler = handler;
    }

    @Override
    public void setParser(IParser parser) {
        mParser = parser;
    }

    @Override
    public IRequest createRequest(Map<String, Object> intentData) {
        return null;
    }

    @Override
    public int getChildCount() {
        return 0;
    }

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public boolean loadMore() {
        return false;
    }

    @Override
    public void request(IRequest request, Callback callback) {

    }

    @Override
    public boolean diff(IItem otherItem) {
        // True means the items differ: the same instance gives false, a null other gives true, and
        // otherwise the two properties are compared with equals, which needs this item's property
        // to be non-null.
        return this != otherItem && (otherItem == null || !getProperty().equals(otherItem.getProperty()));
    }

    /**
     * 当前样式的配置中存在为空的model、view、present或布局资源时，使用简单布局
     */
    protected boolean isSimpleLayout() {
        return !checkNormalConfig(getType());
    }

    private boolean checkNormalConfig(int type) {
        boolean NormalConfig = true;
        // Without view type support the layout counts as normal.
        if (null != getPageContext().getViewTypeSupport()) {
            ViewTypeConfig config = getPageContext().
                    getViewTypeSupport().getViewTypeConfig(type);
            // A missing config counts as normal; any empty model, view, present or layout string,
            // or a layout id of 0, makes it not normal, so isSimpleLayout returns true.
            if (null != config && (TextUtils.isEmpty(config.getModel()) || TextUtils.isEmpty(config.getView())
                    || TextUtils.isEmpty(config.getPresent()) || config.getLayoutResId() == 0 || TextUtils.isEmpty(config.getLayoutResString()))) {
                NormalConfig = false;
            }
        }
        return NormalConfig;
    }


    private boolean isPageOpenSimpleLayout(String pageName) {
        // Matches exact page names only; a null name gives false because equals is called on the
        // literal.
        return "home_nodepage".equals(pageName) || "home_nodepage_hw".equals(pageName) || "channeltabfragment_v2".equals(pageName) || "page_discovershuanglie".equals(pageName) || "person_channel".equals(pageName)
                || "car_home_nodepage".equals(pageName) || "car_channeltabfragment_v2".equals(pageName);
    }

}
