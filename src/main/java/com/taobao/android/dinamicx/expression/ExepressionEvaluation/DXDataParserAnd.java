/*
 * Implements the and function as a per-argument step. evalArgAt receives an argument index from
 * the DXAbsFastReturnDinamicDataParser base and judges only that one argument.
 */
package com.taobao.android.dinamicx.expression.ExepressionEvaluation;

import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.expression.DXMethodNode;
import com.taobao.android.dinamicx.expression.DXNumberUtil;
import com.taobao.android.dinamicx.expression.parser.DXAbsFastReturnDinamicDataParser;

/**
 * 逻辑与，遇到不成立的参数时提前返回false
 */
public class DXDataParserAnd extends DXAbsFastReturnDinamicDataParser {

    @Override
    public Object evalArgAt(Object[] args, DXRuntimeContext context, DXMethodNode.DXBoolean dxBoolean, int index) {
        // DXNumberUtil.isTrue decides truthiness. A falsy argument sets the shared dxBoolean flag
        // and returns false, while a truthy one leaves the flag unchanged. args must be non-null
        // and index in range.
        if (!DXNumberUtil.isTrue(args[index])) {
            dxBoolean.value = true;
            return false;
        }
        return true;
    }

    @Override
    public String getDxFunctionName() {
        return "and";
    }
}
