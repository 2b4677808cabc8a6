package com.alipay.mobile.h5container.api;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;

/** A call from a page to the container's plugins: an action name and its parameters. */
public class H5Event {

    /** Error kinds a plugin can answer a call with. */
    public enum Error {
        NONE, INVALID_PARAM, UNKNOWN_ERROR, FORBIDDEN, NOT_FOUND
    }

    private String action;
    private JSONObject param;
    private H5CoreNode target;
    private Activity activity;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public JSONObject getParam() {
        return param;
    }

    public H5CoreNode getTarget() {
        return target;
    }

    public Activity getActivity() {
        return activity;
    }

    /** Builds an event. */
    public static class Builder {
        private final H5Event event = new H5Event();

        public Builder action(String action) {
            event.action = action;
            return this;
        }

        public Builder param(JSONObject param) {
            event.param = param;
            return this;
        }

        public Builder target(H5CoreNode target) {
            event.target = target;
            return this;
        }

        public Builder activity(Activity activity) {
            event.activity = activity;
            return this;
        }

        public H5Event build() {
            return event;
        }
    }
}
