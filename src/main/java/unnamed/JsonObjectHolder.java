/*
 * Wraps a fastjson JSONObject in ValueHolder4; the no-argument constructor starts from a new empty
 * object.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

public class JsonObjectHolder extends ValueHolder4<JSONObject> {
    public JsonObjectHolder(JSONObject jSONObject) {
        super(jSONObject);
    }

    public JsonObjectHolder() {
        super(new JSONObject());
    }
}
