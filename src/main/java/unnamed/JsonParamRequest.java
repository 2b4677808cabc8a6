/*
 * Event subclass that passes its type, request id and JSON value to IndexChangeEvent, along with a
 * fixed long and the flags false and true.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

public class JsonParamRequest extends IndexChangeEvent {
    public JsonParamRequest(int type, int requestId, JSONObject value) {
        super(5327268914103406564L, type, requestId, value, false, true);
    }
}
