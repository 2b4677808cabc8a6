/*
 * Computes the absolute value of a single argument for expressions under the name abs. Integers
 * and Longs come back as long, floating-point values as double, and numeric strings are parsed
 * first. Any other input, including a parse failure, yields 0L.
 */
package com.taobao.android.dinamicx.expression.ExepressionEvaluation;

import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.exception.DXExceptionUtil;
import com.taobao.android.dinamicx.expression.DXNumberUtil;
import com.taobao.android.dinamicx.expression.parser.DXAbsDinamicDataParser;

/**
 * 计算绝对值
 */
public class DXDataParserAbs extends DXAbsDinamicDataParser {

    @Override
    public Object evalWithArgs(Object[] args, DXRuntimeContext context) {
        try{
            if(args != null && args.length == 1){
                Object arg = args[0];

                // Integer and Long are both widened to long, so abs(-5) yields 5L rather than an
                // Integer.
                if (arg instanceof Long || arg instanceof Integer) {
                    return Math.abs(((Number)arg).longValue());
                }
                if (DXNumberUtil.isFloatingPoint(arg)) {
                    return Math.abs(((Number)arg).doubleValue());
                }

                if (arg instanceof String) {

                    String strValue = (String)arg;
                    // DXNumberUtil.isDecimal picks the parse: a decimal string such as '-3.5'
                    // gives 3.5 as a double, and any other string goes through Long.valueOf.
                    if (DXNumberUtil.isDecimal(strValue)) {
                        return Math.abs(Double.valueOf(strValue).doubleValue());
                    } else {
                        return Math.abs(Long.valueOf(strValue).longValue());
                    }

                }
            }
        }catch(Throwable e){
            // A string that Long.valueOf cannot parse, such as 'abc', throws; the error is handed
            // to DXExceptionUtil and control falls through to 0L.
            DXExceptionUtil.handleException(e, true);
        }

        // Also reached for a null or wrong-length argument array and for types no branch matches.
        return 0L;
    }

    @Override
    public String getDxFunctionName() {
        return "abs";
    }
}
