/*
 * Exposes addition to expressions under the name add, and leaves all of the arithmetic to the
 * shared DXNumArithmeticUtils helper.
 */
package com.taobao.android.dinamicx.expression.ExepressionEvaluation;

import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.expression.parser.DXAbsDinamicDataParser;
import com.taobao.android.dinamicx.expression.utils.DXNumArithmeticUtils;

/**
 * 处理 add方法的解析类
 */
public class DXDataParserAdd extends DXAbsDinamicDataParser {

    /**
     * The whole argument array goes unchecked to DXNumArithmeticUtils.calculate with operator code
     * 1. No count or type checks happen in this class.
     */
    @Override
    public Object evalWithArgs(Object[] args, DXRuntimeContext dxRuntimeContext) {

        // 1 表示加法
        Object result = DXNumArithmeticUtils.calculate(args, 1);

        return result;
    }

    @Override
    public String getDxFunctionName() {
        return "add";
    }

}
