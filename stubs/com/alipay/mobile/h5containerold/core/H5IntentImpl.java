// Stand-in for the old web container's event: an action with its parameters and target page. With no
// JS bridge, answers to the page (sendBack, sendError, ...) are only recorded on the intent.
package com.alipay.mobile.h5containerold.core;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5containerold.api.H5Bridge;
import com.alipay.mobile.h5containerold.api.H5CallBack;
import com.alipay.mobile.h5containerold.api.H5CoreNode;
import com.alipay.mobile.h5containerold.api.H5Intent;

public class H5IntentImpl implements H5Intent {

    private final String action;
    private String id;
    private JSONObject param;
    private H5CoreNode target;
    private boolean canceled;
    private Error error = Error.NONE;

    public H5IntentImpl(String action) {
        this.action = action;
    }

    @Override
    public H5CallBack getCallBack() {
        return null;
    }

    @Override
    public H5Bridge getBridge() {
        return null;
    }

    @Override
    public String getAction() {
        return action;
    }

    @Override
    public String getType() {
        return "call";
    }

    @Override
    public boolean keepSend(String key, Object value) {
        return false;
    }

    @Override
    public boolean keepSend(JSONObject param) {
        return false;
    }

    @Override
    public boolean sendBack(String key, Object value) {
        return false;
    }

    @Override
    public boolean sendBack(JSONObject param) {
        return false;
    }

    @Override
    public boolean sendError(Error error) {
        this.error = error;
        return false;
    }

    @Override
    public boolean sendFailure(JSONObject param) {
        return false;
    }

    @Override
    public Error getError() {
        return error;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public JSONObject getParam() {
        return param;
    }

    @Override
    public void setParam(JSONObject param) {
        this.param = param;
    }

    @Override
    public H5CoreNode getTarget() {
        return target;
    }

    @Override
    public void setTarget(H5CoreNode target) {
        this.target = target;
    }

    @Override
    public void cancel() {
        canceled = true;
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }
}
