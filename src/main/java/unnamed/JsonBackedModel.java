/*
 * Passes a fastjson JSONObject straight to the JsonObjectHolder constructor.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

public class JsonBackedModel extends JsonObjectHolder {
    public JsonBackedModel(JSONObject jSONObject) {
        super(jSONObject);
    }
}
