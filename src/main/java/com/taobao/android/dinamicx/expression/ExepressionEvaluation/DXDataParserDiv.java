/*
 * Exposes division to expressions as div. It passes the raw argument array to
 * DXNumArithmeticUtils.calculate with operator code 4, and checks no argument count, type or zero
 * divisor itself.
 */
package com.taobao.android.dinamicx.expression.ExepressionEvaluation;

import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.expression.parser.DXAbsDinamicDataParser;
import com.taobao.android.dinamicx.expression.utils.DXNumArithmeticUtils;

public class DXDataParserDiv extends DXAbsDinamicDataParser {
    @Override
    public Object evalWithArgs(Object[] args, DXRuntimeContext dxRuntimeContext) {
        // 4 表示除法
        return DXNumArithmeticUtils.calculate(args, 4);
    }

    @Override
    public String getDxFunctionName() {
        return "div";
    }
}
