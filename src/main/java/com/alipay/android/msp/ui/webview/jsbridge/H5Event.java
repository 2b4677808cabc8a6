package com.alipay.android.msp.ui.webview.jsbridge;

import com.alibaba.fastjson.JSONObject;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * An event between a page and the cashier's web view: a call from the page's JavaScript, a
 * callback to it, or a page event of the view (action "h5PageStarted" and the like).
 */
public class H5Event {

    /**
     * Errors that are sent back to the page for a call.
     */
    public enum Error {
        NONE, INVALID_PARAM, UNKNOWN_ERROR, FORBIDDEN, NOT_FOUND
    }

    private static final AtomicInteger sNextId = new AtomicInteger();

    public String action;
    public String id;
    public String type;
    public boolean keepCallback;
    public JSONObject param;

    private H5Event(Builder builder) {
        this.action = builder.action;
        // An event sent from the native side gets its own id, under which the page's answer is
        // matched to its callback.
        this.id = builder.id != null ? builder.id : "native_" + sNextId.incrementAndGet();
        this.type = builder.type;
        this.keepCallback = builder.keepCallback;
        this.param = builder.param;
    }

    public static class Builder {
        private String action;
        private String id;
        private String type;
        private boolean keepCallback;
        private JSONObject param;

        public Builder action(String action) {
            this.action = action;
            return this;
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder type(String type) {
            this.type = type;
            return this;
        }

        public Builder keepCallback(boolean keepCallback) {
            this.keepCallback = keepCallback;
            return this;
        }

        public Builder param(JSONObject param) {
            this.param = param;
            return this;
        }

        public H5Event build() {
            return new H5Event(this);
        }
    }

    @Override
    public String toString() {
        return "H5Event{action=" + action + ", id=" + id + ", type=" + type + ", keepCallback=" + keepCallback
                + ", param=" + param + "}";
    }
}
