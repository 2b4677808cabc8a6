/*
 * Puts a single key and value into a new fastjson JSONObject; create is a second name for of.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

/** Builds a one-entry JSON object. */
public final class JsonMapFactory {

    private JsonMapFactory() {
    }

    public static JSONObject of(String key, Object value) {
        JSONObject json = new JSONObject();
        json.put(key, value);
        return json;
    }

    /**
     * Same result as of: each call returns its own new object.
     */
    public static JSONObject create(String key, Object value) {
        return of(key, value);
    }
}
