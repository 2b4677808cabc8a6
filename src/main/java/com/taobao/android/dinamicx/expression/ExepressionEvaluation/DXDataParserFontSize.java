/*
 * Implements sizeByFactor by picking a scaling route of the DXFontSize singleton from the argument
 * count and types. All-number lists are matched first and use the numeric scale methods. Otherwise
 * the arguments are turned into strings for the text variants. Counts other than 1, 2 or 5, and
 * nulls in the one- and two-argument forms, give null.
 */
package com.taobao.android.dinamicx.expression.ExepressionEvaluation;

import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.expression.parser.DXAbsDinamicDataParser;
import com.taobao.android.dinamicx.monitor.DXFontSize;

import java.util.Objects;

/**
 * 像素转化函数
 *
 * sizeByFactor('80px', 1.1, 'step', 1.3, 0.9)
 * sizeByFactor('80px', 1.1)
 */
public class DXDataParserFontSize extends DXAbsDinamicDataParser {

    @Override
    public Object evalWithArgs(Object[] args, DXRuntimeContext dxRuntimeContext) {
        Object result = null;


        if (args != null && args.length != 0) {
            // The local variable shares the type's name, so the type is written in full here.
            // Every later DXFontSize means this instance.
            DXFontSize DXFontSize = com.taobao.android.dinamicx.monitor.DXFontSize.getInstance();
           // A single number is returned as a double without scaling. requireNonNull only checks
           // that the singleton exists.
           if ( args.length == 1 && args[0] instanceof Number) {
                Double size = ((Number)args[0]).doubleValue();
                Objects.requireNonNull(DXFontSize);
                result = size;
            } else if (args.length == 2 && args[0] instanceof Number && args[1] instanceof Number){
                result = DXFontSize.scaleByFactor(((Number)args[0]).doubleValue(), ((Number)args[1]).doubleValue());
           } else if (args.length == 5 && args[0] instanceof Number && args[1] instanceof Number && args[2] instanceof Number && args[3] instanceof Number && args[4] instanceof Number) {
                result = DXFontSize.scaleByFactorWithType(((Number)args[0]).doubleValue(), ((Number)args[1]).doubleValue(), ((Number)args[2]).doubleValue(), ((Number)args[3]).doubleValue(), ((Number)args[4]).doubleValue());
            } else if (args.length == 1 && args[0] != null){
                // A single non-number, such as '80px', is returned as its string form without
                // scaling.
                String size = String.valueOf(args[0]);
                Objects.requireNonNull(DXFontSize);
                result = size;
           } else if (args.length == 2 && args[0] != null && args[1] != null) {
               // sizeByFactor('80px', 1.1) lands here because '80px' is not a Number, so
               // scaleTextByFactor receives the strings '80px' and '1.1'.
               result = DXFontSize.scaleTextByFactor(String.valueOf(args[0]), String.valueOf(args[1]));
           } else if (args.length == 5) {
               // Any five-argument list that is not all numbers comes here, such as ('80px', 1.1,
               // 'step', 1.3, 0.9). String.valueOf turns a null into 'null'.
               result = DXFontSize.scaleTextByFactorWithType(String.valueOf(args[0]), String.valueOf(args[1]), String.valueOf(args[2]), String.valueOf(args[3]), String.valueOf(args[4]));
           }
        }

        return result;
    }

    @Override
    public String getDxFunctionName() {
        return "sizeByFactor";
    }

}
