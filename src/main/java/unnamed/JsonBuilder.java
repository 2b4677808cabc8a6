/*
 * Wraps a single key and value in a new fastjson JSONObject, with build as a second name for of.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

/**
 * Builds a new JSON object holding one entry.
 */
public final class JsonBuilder {

    private JsonBuilder() {
    }

    public static JSONObject of(String key, Object value) {
        JSONObject json = new JSONObject();
        json.put(key, value);
        return json;
    }

    public static JSONObject build(String key, Object value) {
        // Same result as of: each call returns its own new object.
        return of(key, value);
    }
}
