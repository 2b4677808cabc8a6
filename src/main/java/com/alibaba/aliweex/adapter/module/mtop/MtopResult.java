/*
 * Holds the outcome of one mtop call on its way to JavaScript: an API name, a success flag, a JSON
 * payload, and the success and failure callbacks given at construction. The payload is filled
 * through setData or the put methods, and toString turns it into text.
 */
package com.alibaba.aliweex.adapter.module.mtop;

import com.taobao.weex.bridge.JSCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MtopResult {
    private String apiName;
    private boolean success = false;
    /**
     * Starts as an empty object so the put methods can write at once; setData ignores null, so
     * data is never null.
     */
    private JSONObject data = new JSONObject();
    /**
     * When non-null, toString returns this text in place of the serialized data.
     */
    private String rawJson = null;

    private JSCallback successCallback;
    private JSCallback failureCallback;

    public MtopResult(JSCallback successCallback, JSCallback failureCallback){
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
    }

    public void setData(JSONObject data){
        if (data != null) {
            this.data = data;
        }
    }

    /**
     * A null key or value is dropped without effect, an existing key is overwritten, and a
     * JSONException is only printed, leaving data as it was.
     */
    public void putString(String key, String value){
        if (key == null || value == null)
            return;
        try {
            data.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same rules as putString: null input is ignored and the array replaces any earlier value
     * under that key.
     */
    public void putArray(String key, JSONArray arr){
        if (key == null || arr == null)
            return;
        try {
            data.put(key, arr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getApiName() {
        return apiName;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public JSCallback getSuccessCallback() {
        return successCallback;
    }

    public JSCallback getFailureCallback() {
        return failureCallback;
    }

    public JSONObject getData() {
        return data;
    }

    @Override
    public String toString() {
        if(rawJson != null){
            return rawJson;
        }
        return data.toString();
    }
}
