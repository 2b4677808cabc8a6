/*
 * Resolves a property path against the current event for expressions. evalEventProperty first
 * tries the inherited event-chain lookup and returns its result when that is non-null. Otherwise
 * it flattens the DXEvent into a fresh JSONObject and resolves the path in args[0] against it with
 * getValueByPath.
 */
package com.taobao.android.dinamicx.expression.ExepressionEvaluation;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.expression.event.DXEvent;
import com.taobao.android.dinamicx.expression.expr_v2.DXExprVar;
import com.taobao.android.dinamicx.expression.parser.DXEventChainEventDataDataParser;
import com.taobao.android.dinamicx.util.JSONUtils;

import java.util.Map;

/**
 * 获取当前的Event的中某个属性
 */
public class DXDataParserDxEventProp extends DXEventChainEventDataDataParser {

    public Object evalEventProperty(DXEvent dxEvent, Object[] args, DXRuntimeContext dxRuntimeContext) {
        // 1,先按事件链来
        Object ret = super.evalWithArgs(args, dxRuntimeContext);

        if(ret != null){
            return ret;
        }

        // 2，使用现有的event来算
        if (args == null ||  args.length == 0 || !(args[0] instanceof String) || dxEvent == null) {
            // Reached when the chain gave null and there is no string path or no event. An empty
            // JSONObject is returned, not null.
            return new JSONObject();
        }

        JSONObject source;
        // 先拿getFields()map来做计算
        if (dxEvent.getFields() != null && !dxEvent.getFields().isEmpty()) {
            source = new JSONObject();
            for (Map.Entry<String, DXExprVar> entry : dxEvent.getFields().entrySet()) {
                // Entries are copied as the DXExprVar objects themselves, so paths resolve against
                // those values as stored.
                source.put(entry.getKey(), entry.getValue());
            }
        }//  直接万能反射
        else {
            source = new JSONObject();
            // With no fields map, or an empty one, JSONUtils fills source by reflection over the
            // event's runtime class, and DXEvent.class is passed as the last argument.
            JSONUtils.fillFieldsByReflection(source, dxEvent.getClass(), dxEvent, true, DXEvent.class);
        }

        // source is built anew on each call and not kept, so new keys put into it never reach the
        // event.
        return getValueByPath((String) args[0], source, dxRuntimeContext);
    }
}
