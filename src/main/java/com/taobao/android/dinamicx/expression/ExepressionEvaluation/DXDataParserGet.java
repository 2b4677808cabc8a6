/*
 * Implements dict_get. It reads a key from a JSONObject or an index from a JSONArray without
 * changing either, and returns null when neither lookup applies.
 */
package com.taobao.android.dinamicx.expression.ExepressionEvaluation;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.expression.DXNumberUtil;
import com.taobao.android.dinamicx.expression.parser.DXAbsDinamicDataParser;

/**
 * 从dic里获取某个key的item
 */
public class DXDataParserGet extends DXAbsDinamicDataParser {

    @Override
    public Object evalWithArgs(Object[] args, DXRuntimeContext context) {
        if(args != null && args.length == 2){
            Object obj = args[0];
            if(obj instanceof JSONObject){
                JSONObject jsonObject = (JSONObject)obj;
                // args[1] is passed as the key object as it is, with no conversion.
                return jsonObject.get(args[1]);
            }
            else if(obj instanceof JSONArray){
                JSONArray jsonArray = ((JSONArray)obj);
                Object obj2 = args[1];
                // Array indexes must be Strings parsed by DXNumberUtil.toInt, so ['a','b'] with
                // '1' gives 'b'. An Integer index, or one outside 0..size-1, gives null.
                if(obj2 instanceof String){
                    int index = DXNumberUtil.toInt((String)obj2);
                    if(index >= 0 && index < jsonArray.size()){
                        return jsonArray.get(index);
                    }
                }
                else{
                    return null;
                }

            }
            else{

                context.getDataProxy();
            }
        }

        // Reached for other first-argument types, a null array, or any count other than two.
        return null;
    }

    @Override
    public String getDxFunctionName() {
        return "dict_get";
    }


}
