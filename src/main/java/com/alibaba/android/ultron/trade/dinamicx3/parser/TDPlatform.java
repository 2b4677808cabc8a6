/*
 * Answers whether a platform name given to a DinamicX expression refers to Android. evalWithArgs
 * calls checkPlatform, which requires a non-null String as the first argument and compares it,
 * trimmed, against "Android". The result is a Boolean, or null when the arguments are rejected.
 */
package com.alibaba.android.ultron.trade.dinamicx3.parser;

import android.text.TextUtils;

import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.expression.parser.DXAbsDinamicDataParser;

/**
 * 平台校验
 */
public class TDPlatform extends DXAbsDinamicDataParser {

    @Override
    public Object evalWithArgs(Object[] args, DXRuntimeContext context) {
        // Exceptions, including the validation error thrown below, are dropped without logging, so
        // bad arguments make the expression evaluate to null rather than FALSE.
        try {
            return checkPlatform(args);
        } catch (Exception e) {
        }
        return null;
    }

    private Object checkPlatform(Object[] operationList) throws Exception {
        // Only one leading argument is checked, and it must be a non-null String. Any further
        // arguments are ignored.
        Class[] expectTypes = new Class[]{String.class};
        String exceptionMsg = null;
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
                } else if (operationList[i] == null && expectTypes[i] != null) {
                    exceptionMsg = "operationList`s item type is wrong. Number " + i + " is " + "null" + ", but expected type is " + expectTypes[i];
                    break;
                } else if (operationList[i] != null && expectTypes[i] == null) {
                    exceptionMsg = "operationList`s item type is wrong. Number " + i + " is " + operationList[i].getClass() + ", but expected type is " + "null";
                    break;
                }
            }
        } while (false);
        if (!TextUtils.isEmpty(exceptionMsg)) {
            throw new RuntimeException(exceptionMsg);
        }
        String platform = (String) operationList[0];

        // Surrounding spaces and letter case are ignored, so " android " yields TRUE, while "iOS"
        // or an empty string yields FALSE.
        if ("Android".equalsIgnoreCase(platform.trim())) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
