/*
 * Wraps an org.json.JSONObject the same way JSONArray wraps arrays: each call passes to the inner
 * object, and checked org.json exceptions come out as the unchecked JSONException. Values read
 * through get, opt and remove go through wrap, values put go through unwrap, and the typed getters
 * build wrappers directly. A wrapper holds the inner object without copying, so a nested object
 * taken out and changed changes this one too.
 */
package com.alipay.android.app.json;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The cashier's JSON object, with the org.json API: parsing, typed get (throws when missing or of
 * another type) and opt (answers a fallback) reads, put and text output. Nested objects and arrays
 * are handed out as this package's types. Kept over android's org.json.
 */
public class JSONObject {

    final org.json.JSONObject json;

    public JSONObject() {
        json = new org.json.JSONObject();
    }

    public JSONObject(String source) throws JSONException {
        try {
            json = new org.json.JSONObject(source);
        } catch (org.json.JSONException | NullPointerException e) {
            throw new JSONException(e);
        }
    }

    public JSONObject(Map<?, ?> map) {
        // Unlike put, the map's values reach org.json without unwrap.
        json = new org.json.JSONObject(map);
    }

    JSONObject(org.json.JSONObject json) {
        this.json = json;
    }

    /**
     * Turns org.json objects and arrays into wrappers over the same data; anything else, null and
     * org.json's NULL marker included, passes unchanged.
     */
    static Object wrap(Object value) {
        if (value instanceof org.json.JSONObject) {
            return new JSONObject((org.json.JSONObject) value);
        }
        if (value instanceof org.json.JSONArray) {
            return new JSONArray((org.json.JSONArray) value);
        }
        return value;
    }

    /**
     * The reverse of wrap, so containers put through this class are stored as org.json types.
     */
    static Object unwrap(Object value) {
        if (value instanceof JSONObject) {
            return ((JSONObject) value).json;
        }
        if (value instanceof JSONArray) {
            return ((JSONArray) value).json;
        }
        return value;
    }

    public int length() {
        return json.length();
    }

    public boolean has(String name) {
        return json.has(name);
    }

    public boolean isNull(String name) {
        // True when the name is missing as well as when it holds JSON null.
        return json.isNull(name);
    }

    public Iterator<String> keys() {
        return json.keys();
    }

    public Object remove(String name) {
        // Gives the removed value wrapped, or null when the name was absent.
        return wrap(json.remove(name));
    }

    public Object get(String name) throws JSONException {
        try {
            return wrap(json.get(name));
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public Object opt(String name) {
        return wrap(json.opt(name));
    }

    public String getString(String name) throws JSONException {
        try {
            return json.getString(name);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public String optString(String name) {
        // Missing names give the empty string; other values give their text, e.g. 5 gives "5".
        return json.optString(name);
    }

    public String optString(String name, String fallback) {
        return json.optString(name, fallback);
    }

    public int getInt(String name) throws JSONException {
        try {
            // org.json converts numbers and numeric strings, e.g. "12" gives 12 and 1.9 gives 1;
            // anything else throws.
            return json.getInt(name);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public int optInt(String name) {
        // Gives 0 when the name is missing or the value cannot convert.
        return json.optInt(name);
    }

    public int optInt(String name, int fallback) {
        return json.optInt(name, fallback);
    }

    public long getLong(String name) throws JSONException {
        try {
            return json.getLong(name);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public long optLong(String name) {
        return json.optLong(name);
    }

    public long optLong(String name, long fallback) {
        return json.optLong(name, fallback);
    }

    public boolean getBoolean(String name) throws JSONException {
        try {
            return json.getBoolean(name);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public boolean optBoolean(String name) {
        // Accepts true/false booleans and the strings "true"/"false" in any case; else false.
        return json.optBoolean(name);
    }

    public boolean optBoolean(String name, boolean fallback) {
        return json.optBoolean(name, fallback);
    }

    public double optDouble(String name) {
        // Gives NaN when missing or not a number.
        return json.optDouble(name);
    }

    public JSONObject getJSONObject(String name) throws JSONException {
        try {
            // Only a stored object qualifies: a string holding JSON text is not parsed and throws.
            return new JSONObject(json.getJSONObject(name));
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public JSONObject optJSONObject(String name) {
        org.json.JSONObject value = json.optJSONObject(name);
        return value == null ? null : new JSONObject(value);
    }

    /** The names and values of this object, in a new map (nested values as this package's types). */
    public Map<String, Object> getJSONObject() {
        // LinkedHashMap keeps the order keys() yields; the map is new, but nested wrappers share
        // data with this object.
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        Iterator<String> names = json.keys();
        while (names.hasNext()) {
            String name = names.next();
            map.put(name, wrap(json.opt(name)));
        }
        return map;
    }

    public JSONArray getJSONArray(String name) throws JSONException {
        try {
            return new JSONArray(json.getJSONArray(name));
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public JSONArray optJSONArray(String name) {
        org.json.JSONArray value = json.optJSONArray(name);
        return value == null ? null : new JSONArray(value);
    }

    public JSONObject put(String name, Object value) throws JSONException {
        try {
            // A null value removes the name; NaN or infinite numbers make org.json throw, and that
            // is rethrown as JSONException.
            json.put(name, unwrap(value));
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
        return this;
    }

    public JSONObject put(String name, boolean value) throws JSONException {
        // The primitive overloads box the value and go through put(String, Object), getting its
        // error handling.
        return put(name, (Object) value);
    }

    public JSONObject put(String name, int value) throws JSONException {
        return put(name, (Object) value);
    }

    public JSONObject put(String name, long value) throws JSONException {
        return put(name, (Object) value);
    }

    public JSONObject put(String name, double value) throws JSONException {
        return put(name, (Object) value);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
