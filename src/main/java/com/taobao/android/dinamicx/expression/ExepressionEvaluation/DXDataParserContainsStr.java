/*
 * Implements containsStr, a case-sensitive substring test that returns a Boolean.
 */
package com.taobao.android.dinamicx.expression.ExepressionEvaluation;

import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.expression.parser.DXAbsDinamicDataParser;

/**
 * 查找某字符串里否包括了某个字符串
 * containsStr('sadfsdf', df)
 */
public class DXDataParserContainsStr extends DXAbsDinamicDataParser {


    @Override
    public Object evalWithArgs(Object[] args, DXRuntimeContext context) {
        // Arguments past the second are ignored. Fewer than two arguments, or a null array, give
        // false.
        if(args != null && args.length >= 2){
            Object obj0 = args[0];
            Object obj1 = args[1];

            // Both operands must already be Strings and nothing is converted, so
            // containsStr('a12', 12) is false.
            if(obj0 instanceof String && obj1 instanceof String){
                // 暂时还不支持obj1有正则表达式
                return ((String) args[0]).contains((String) args[1]);
            }
            else{
                return false;
            }
        }

        return false;
    }

    @Override
    public String getDxFunctionName() {
        return "containsStr";
    }
}
