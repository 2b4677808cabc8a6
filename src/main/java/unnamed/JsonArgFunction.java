/*
 * Tries ordinary evaluation first and returns its result if it is non-null. Otherwise it calls
 * callWithJson with the first argument as a string and a JSON object built from the event. That
 * object comes from the event's field map when the map has entries, and otherwise from copying the
 * event's own fields.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.dinamicx.DXRuntimeContext;

import java.util.Map;
import java.util.Set;

public class JsonArgFunction extends AbstractJsonFunction{
    public Object evaluateWithJson(BaseEvent widgetEvent, Object[] objects, DXRuntimeContext dxRuntimeContext) {
        Object parseResult = evalWithArgs(objects, dxRuntimeContext);
        if (parseResult != null) {
            return parseResult;
        }
        // Without a string first argument, or without an event, the result is an empty JSONObject
        // and callWithJson is not called.
        if (objects == null || objects.length == 0
                || !(objects[0] instanceof String)
                || widgetEvent == null) {
            return new JSONObject();
        }

        JSONObject json;
        if (widgetEvent.getFields() != null && !widgetEvent.getFields().isEmpty()) {
            json = new JSONObject();
            Set<Map.Entry<String, ExprValue>> entrySet = widgetEvent.getFields().entrySet();
            // 直接从字段表中取值，绕过反射步骤。
            for (Map.Entry<String, ExprValue> exprValueEntry : entrySet) {
                json.put(exprValueEntry.getKey(), exprValueEntry.getValue());
            }
        } else {// 若无传入的ExprValue，则采用JsonFieldUtils进行反射处理
            json = new JSONObject();
            JsonFieldUtils.copyFieldsToJson(json, widgetEvent.getClass(), widgetEvent, true, BaseEvent.class);
        }

        return callWithJson((String) objects[0], json, dxRuntimeContext);
    }
}
