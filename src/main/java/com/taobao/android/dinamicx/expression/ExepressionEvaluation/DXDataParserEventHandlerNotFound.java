/*
 * Implements eventHandlerNotFound. It returns true unless the call has a single string argument
 * that parses as a long id registered in the runtime context's event handler map.
 */
package com.taobao.android.dinamicx.expression.ExepressionEvaluation;

import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.IDXEventHandler;
import com.taobao.android.dinamicx.expression.parser.DXAbsDinamicDataParser;

/**
 * 判断某个eventhandle是否存在
 */
public class DXDataParserEventHandlerNotFound extends DXAbsDinamicDataParser {


    @Override
    public Object evalWithArgs(Object[] args, DXRuntimeContext dxRuntimeContext) {
        if (args == null || args.length != 1) {
            return true;
        }

        Object obj = args[0];

        if (obj instanceof String) {
            try {
                // For '123' the map is queried with the boxed long 123. Text such as 'abc' throws
                // NumberFormatException and yields true.
                long id = Long.parseLong((String) obj);
                IDXEventHandler handler = dxRuntimeContext.getEventHandlerMap().get(id);
                return handler == null;
            }
            catch (Exception e){
                // Any exception counts as not found, including one raised by a null context or a
                // null map.
                return true;
            }
        }
        else{
            return true;
        }
    }

    @Override
    public String getDxFunctionName() {
        return "eventHandlerNotFound";
    }
}
