package com.taobao.wireless.trade.mbuy.sdk.engine;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The order page engine: parses a response into components, keeps them in its context, builds
 * the data to submit, validates, and tells its linkage delegate what a change needs.
 */
public class BuyEngine {
    protected BuyEngineContext context = new BuyEngineContext();
    protected BuyParseModule parseModule = new BuyParseModule(this);
    protected BuySubmitModule submitModule = new BuySubmitModule(this);
    protected BuyValidateModule validateModule = new BuyValidateModule(this);
    protected BuyProfileModule profileModule = new BuyProfileModule(this);

    private LinkageDelegate linkageDelegate;
    private Component trigger;
    /** Key of each component in a mutex group, and whether it is on. */
    private final Map<String, Boolean> mutexStates = new LinkedHashMap<>();
    private String engineDescription;

    public BuyEngineContext getContext() {
        return context;
    }

    public void resetContext() {
        context = new BuyEngineContext();
        mutexStates.clear();
        trigger = null;
    }

    public String getEngineDescription() {
        return engineDescription;
    }

    public List<Component> parse(JSONObject root) {
        return parseModule.parse(root);
    }

    public void registerSplitJoinRule(ComponentTag tag, SplitJoinRule rule) {
        parseModule.registerRule(tag, rule);
    }

    public void registerParseRule(ExpandParseRule rule) {
        parseModule.setExpandRule(rule);
    }

    public Component getComponentByTag(ComponentTag tag, ComponentTag parent) {
        return parseModule.findComponent(tag, parent);
    }

    /** Everything to submit, compressed and encoded. */
    public String getSubmitData() {
        return submitModule.buildEncodedAllSubmit();
    }

    /** What a change of the component sends with a linkage request, compressed and encoded. */
    public String getAdjustData(Component component) {
        return submitModule.buildEncodedSubmit(component);
    }

    public ValidateResult validate() {
        return validateModule.validate();
    }

    public void setLinkageDelegate(LinkageDelegate delegate) {
        this.linkageDelegate = delegate;
    }

    public void notifyLinkageDelegate(LinkageNotification notification) {
        if (linkageDelegate != null) {
            linkageDelegate.onLinkage(notification);
        }
    }

    /** The component whose change started the current linkage. */
    public void setTrigger(Component component) {
        this.trigger = component;
    }

    public Component getTrigger() {
        return trigger;
    }

    /** A component changed its own data; it becomes the trigger of the next linkage. */
    public void markChanged(Component component) {
        setTrigger(component);
    }

    /** Linkage is read from the context on each change, so binding keeps nothing of its own. */
    public void bindLinkage() {
    }

    public void unbindLinkage() {
        trigger = null;
    }

    public void onComponentsCreated() {
    }

    public void onComponentsUpdated() {
    }

    public void registerMutex(String key) {
        if (!mutexStates.containsKey(key)) {
            mutexStates.put(key, false);
        }
    }

    public void unregisterMutex(String key) {
        mutexStates.remove(key);
    }

    /**
     * Only one member of a mutex group is on at a time: while one is on, the others are made
     * unavailable; when none is on, all are available again.
     */
    public void setMutexState(boolean on, String key) {
        if (!mutexStates.containsKey(key)) {
            return;
        }
        mutexStates.put(key, on);
        for (Map.Entry<String, Boolean> entry : mutexStates.entrySet()) {
            if (entry.getKey().equals(key)) {
                continue;
            }
            Component other = context.getComponentMap().get(entry.getKey());
            if (other instanceof MutexProtocol) {
                ((MutexProtocol) other).setLocked(!on);
            }
        }
    }
}
