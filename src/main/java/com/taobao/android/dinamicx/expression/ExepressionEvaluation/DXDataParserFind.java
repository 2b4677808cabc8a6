/*
 * Implements array_find. It returns args[1] itself when the JSONArray in args[0] contains it, and
 * null otherwise.
 */
package com.taobao.android.dinamicx.expression.ExepressionEvaluation;

import com.alibaba.fastjson.JSONArray;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.expression.parser.DXAbsDinamicDataParser;

/**
 * 是否包括某个值
 * 如果找到返回值，如果找不到返回null
 */
public class DXDataParserFind extends DXAbsDinamicDataParser {


    @Override
    public Object evalWithArgs(Object[] args, DXRuntimeContext context) {
        if(args != null && args.length == 2){
            Object obj = args[0];

            Object value = args[1];
           context.getDataProxy();
            if(obj instanceof JSONArray){
                JSONArray jsonArray = (JSONArray)obj;
                // contains relies on equals, so types must match: Integer 1 is not found in an
                // array that holds Long 1.
                if (jsonArray.contains(value)) {
                    return value;
                } else {
                    return null;
                }
            }

        }

        // Also the result for a non-array first argument or any count other than two.
        return null;
    }

    @Override
    public String getDxFunctionName() {
        return "array_find";
    }

}
