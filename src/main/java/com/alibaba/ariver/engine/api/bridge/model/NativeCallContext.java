package com.alibaba.ariver.engine.api.bridge.model;

import com.alibaba.ariver.kernel.api.node.Node;
import com.alibaba.fastjson.JSONObject;

import java.util.concurrent.atomic.AtomicLong;

/**
 * One call from a page to a native jsapi: its id, name, params, the node it runs in, the plugin
 * that made it, how it was called and when it was triggered.
 */
public class NativeCallContext {

    /** Timing of the call. */
    public static class StatData {

        public long triggerTimeStamp;
    }

    private static final AtomicLong NEXT_ID = new AtomicLong();

    private String id;

    private String name;

    private JSONObject params;

    private Node node;

    private String pluginId;

    private String callMode;

    private final StatData statData = new StatData();

    /** A new id for a call, unique in this process. */
    public static long generateUniqueId() {
        return NEXT_ID.incrementAndGet();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public JSONObject getParams() {
        return params;
    }

    public Node getNode() {
        return node;
    }

    public String getPluginId() {
        return pluginId;
    }

    public String getCallMode() {
        return callMode;
    }

    public StatData getStatData() {
        return statData;
    }

    public static class Builder {

        private final NativeCallContext context = new NativeCallContext();

        public Builder() {
            context.statData.triggerTimeStamp = System.currentTimeMillis();
        }

        public Builder id(String id) {
            context.id = id;
            return this;
        }

        public Builder name(String name) {
            context.name = name;
            return this;
        }

        public Builder params(JSONObject params) {
            context.params = params;
            return this;
        }

        public Builder node(Node node) {
            context.node = node;
            return this;
        }

        public Builder pluginId(String pluginId) {
            context.pluginId = pluginId;
            return this;
        }

        public Builder callMode(String callMode) {
            context.callMode = callMode;
            return this;
        }

        public NativeCallContext build() {
            return context;
        }
    }
}
