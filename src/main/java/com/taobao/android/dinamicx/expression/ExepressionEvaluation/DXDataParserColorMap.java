/*
 * Registers the colorMap expression function. As written, evalWithArgs returns null for every
 * argument list, whatever its length or parity.
 */
package com.taobao.android.dinamicx.expression.ExepressionEvaluation;

import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.expression.parser.DXAbsDinamicDataParser;

public class DXDataParserColorMap extends DXAbsDinamicDataParser {


    @Override
    public Object evalWithArgs(Object[] args, DXRuntimeContext dxRuntimeContext) {
        if(args != null && args.length >= 2) {
            if (args.length % 2 == 0) {

            }
        }

        return null;

    }

    @Override
    public String getDxFunctionName() {
        return "colorMap";
    }
}
