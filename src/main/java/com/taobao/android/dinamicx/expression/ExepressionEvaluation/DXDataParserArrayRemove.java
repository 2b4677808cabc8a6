/*
 * Implements array_remove. It removes the element at a string index from a JSONArray, changing
 * that same array in place, and returns the removed element or null.
 */
package com.taobao.android.dinamicx.expression.ExepressionEvaluation;

import com.alibaba.fastjson.JSONArray;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.expression.DXNumberUtil;
import com.taobao.android.dinamicx.expression.parser.DXAbsDinamicDataParser;

/**
 * 从数组里移除某个下标的item
 */
public class DXDataParserArrayRemove extends DXAbsDinamicDataParser {


    @Override
    public Object evalWithArgs(Object[] args, DXRuntimeContext context) {
        if(args != null && args.length == 2){
            Object obj = args[0];
            if(obj instanceof JSONArray){
                JSONArray jsonArray = ((JSONArray)obj);

                Object obj2 = args[1];
                // Only a String index is accepted. An Integer such as 1 takes the else branch and
                // returns null.
                if(obj2 instanceof String){
                    int index = DXNumberUtil.toInt((String)obj2);
                    // Example: ['a','b','c'] with '1' returns 'b' and leaves ['a','c']. An index
                    // outside 0..size-1 returns null.
                    if(index >= 0 && index < jsonArray.size()){
                        return jsonArray.remove(index);
                    }
                } else{
                    return null;
                }
            }
        }

        return null;
    }

    @Override
    public String getDxFunctionName() {
        return "array_remove";
    }


}
