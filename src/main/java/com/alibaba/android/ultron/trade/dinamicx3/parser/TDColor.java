/*
 * Validates a colour argument in a DinamicX expression and hands back either a normalised colour
 * string or the caller's default. The first argument is the candidate colour and the second is the
 * default string. evalWithArgs calls evaluateColor, which checks the arguments and then parses the
 * candidate through ColorUtils.
 */
package com.alibaba.android.ultron.trade.dinamicx3.parser;

import android.text.TextUtils;

import com.alibaba.android.ultron.trade.utils.ColorUtils;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.expression.parser.DXAbsDinamicDataParser;
import com.taobao.android.ultron.common.utils.UnifyLog;

/**
 * 颜色校验
 */
public class TDColor extends DXAbsDinamicDataParser {

    @Override
    public Object evalWithArgs(Object[] args, DXRuntimeContext context) {
        try {
            return evaluateColor(args);
        } catch (Exception e) {
            // Any validation or parsing failure is logged along with the arguments and context,
            // and the expression then evaluates to null instead of throwing.
            UnifyLog.a("tdcolor", String.valueOf(args), e.toString(), String.valueOf(context));
            return null;
        }
    }

    private Object evaluateColor(Object[] operationList) throws Exception {

        // Slot 0 accepts any type, including null. Slot 1 must be a non-null String. Arguments
        // past the second are never examined.
        Class[] expectTypes = new Class[]{null, String.class};
        String exceptionMsg = null;
        // The do/while(false) block lets each check break out with the first error message found,
        // and that message is thrown just below.
        do {
            if (operationList == null || operationList.length == 0) {
                exceptionMsg = "operationList is null or 0";
                break;
            }
            if (operationList.length < expectTypes.length) {
                exceptionMsg = "operationList expected length is more then " + expectTypes.length + ", but is " + operationList.length;
                break;
            }
            for (int i = 0; i < expectTypes.length; i++) {
                if (operationList[i] != null && expectTypes[i] != null && !expectTypes[i].isInstance(operationList[i])) {
                    exceptionMsg = "operationList`s item type is wrong. Number " + i + " is " + operationList[i].getClass() + ", but expected type is " + expectTypes[i];
                    break;
                } else if (expectTypes[i] != null && operationList[i] == null) {
                    exceptionMsg = "operationList`s item type is wrong. Number " + i + " is " + "null" + ", but expected type is " + expectTypes[i];
                    break;
                } else if (operationList[i] != null && expectTypes[i] == null) {
                    continue;
                }
            }
        } while (false);
        if (!TextUtils.isEmpty(exceptionMsg)) {
            throw new RuntimeException(exceptionMsg);
        }
        String value = null;
        Object operation1 = operationList[0];
        String defValue = (String) operationList[1];
        // A null first argument skips parsing and yields defValue directly.
        if (operation1 != null) {
            value = operation1.toString();
            //值无效,直接返回defValue
            if (ColorUtils.parseColor(value, 0) == 0) {
                return defValue;
            }
            // Example: "FF0000" is returned as "#FF0000", while "#FF0000" is returned unchanged.
            if (!value.startsWith("#")) {
                return "#" + value;
            }
            return value;
        }
        return defValue;
    }
}
