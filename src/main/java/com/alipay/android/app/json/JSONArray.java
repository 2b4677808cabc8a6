/*
 * Wraps an org.json.JSONArray: each call passes to it, and checked org.json exceptions are
 * rethrown as this package's unchecked JSONException. Values put in are unwrapped by
 * JSONObject.unwrap, and nested values read out come back as wrappers. Wrappers share the inner
 * data, so changing a nested array taken from getJSONArray also changes this array.
 */
package com.alipay.android.app.json;

/**
 * The cashier's JSON array, with the org.json API; nested objects and arrays are handed out as
 * this package's types. Kept over android's org.json.
 */
public class JSONArray {

    final org.json.JSONArray json;

    public JSONArray() {
        json = new org.json.JSONArray();
    }

    public JSONArray(String source) throws JSONException {
        try {
            json = new org.json.JSONArray(source);
        } catch (org.json.JSONException | NullPointerException e) {
            throw new JSONException(e);
        }
    }

    /**
     * Stores the given array itself, with no copy.
     */
    JSONArray(org.json.JSONArray json) {
        this.json = json;
    }

    public int length() {
        return json.length();
    }

    /** The object at the index (the cashier's arrays hold objects); throws when it is none. */
    public JSONObject get(int index) throws JSONException {
        return getJSONObject(index);
    }

    public Object opt(int index) {
        // Nested values come back wrapped; other values pass as they are, and an index past the
        // end gives null.
        return JSONObject.wrap(json.opt(index));
    }

    public String getString(int index) throws JSONException {
        try {
            return json.getString(index);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public String optString(int index) {
        return json.optString(index);
    }

    public int getInt(int index) throws JSONException {
        try {
            return json.getInt(index);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public int optInt(int index) {
        return json.optInt(index);
    }

    public JSONObject getJSONObject(int index) throws JSONException {
        try {
            return new JSONObject(json.getJSONObject(index));
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public JSONObject optJSONObject(int index) {
        org.json.JSONObject value = json.optJSONObject(index);
        return value == null ? null : new JSONObject(value);
    }

    public JSONArray getJSONArray(int index) throws JSONException {
        try {
            return new JSONArray(json.getJSONArray(index));
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public JSONArray optJSONArray(int index) {
        org.json.JSONArray value = json.optJSONArray(index);
        return value == null ? null : new JSONArray(value);
    }

    public JSONArray put(Object value) {
        // Stored as the org.json object a wrapper holds, so it reads back through wrap as the same
        // data.
        json.put(JSONObject.unwrap(value));
        return this;
    }

    public JSONArray put(int index, Object value) throws JSONException {
        try {
            // org.json pads the gap with nulls, e.g. put(3, x) on an empty array leaves length 4.
            json.put(index, JSONObject.unwrap(value));
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
        return this;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
