/*
 * Wraps a JSON object: the "params" object is read once in the constructor and returned as is,
 * while the "type" string is read from the wrapped object on each call.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;

public class JsonPayload {
    private final JSONObject json;
    private final JSONObject params;

    public JsonPayload(@NonNull JSONObject json) {
        this.json = json;
        this.params = json.getJSONObject("params");
    }

    public String getType() {
        return this.json.getString("type");
    }

    public JSONObject getParams() {
        return this.params;
    }
}
