/*
 * Implements equal. It returns Boolean true when two values match, and null when the call does not
 * have exactly two arguments.
 */
package com.taobao.android.dinamicx.expression.ExepressionEvaluation;

import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.expression.parser.DXAbsDinamicDataParser;

/**
 * 比较两个值是否相等
 */
public class DXDataParserEqual extends DXAbsDinamicDataParser {

    @Override
    public Object evalWithArgs(Object[] args, DXRuntimeContext context) {
        if (args == null || args.length != 2) {
            return null;
        }

        Object obj0 = args[0];
        Object obj1 = args[1];

        // Two nulls count as equal; exactly one null counts as unequal.
        if (obj0 == null && obj1 == null) {
            return true;
        }
        if (obj0 == null || obj1 == null) {
            return false;
        }
        // Values of the same class use equals. Numbers of different classes compare as doubles, so
        // Integer 1 equals Long 1L, and 1 equals 1.0.
        if (obj0.getClass().equals(obj1.getClass())) {
            return obj0.equals(obj1);
        } else if (obj0 instanceof Number && obj1 instanceof Number) {
            return ((Number)obj0).doubleValue() == ((Number)obj1).doubleValue();
        } else {
            // Mixed non-numeric types fall back to equals, so the string '1' and the number 1 are
            // unequal.
            return obj0.equals(obj1);
        }

    }

    @Override
    public String getDxFunctionName() {
        return "equal";
    }
}
