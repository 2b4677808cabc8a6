/*
 * Expression function that turns its first argument into a "#"-prefixed string when it reads as a
 * non-zero number, and otherwise returns the second argument. buildOperationResult validates the
 * arguments and computes the result; evalWithArgs reports any failure and yields null instead.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.android.dinamicx.DXRuntimeContext;

/**
 * 注意：operationList需要的成员大于等于2个元素
 */
public class OperationListFunction extends com.taobao.android.dinamicx.expression.parser.a_2 {

    private Object buildOperationResult(Object[] args) throws Exception {
        // These are per-index type rules. A null entry means any value, null included, is accepted
        // at index 0, while index 1 must be a non-null String. Entries past index 1 are ignored.
        Class[] classes = {null, String.class};
        String retMsg = null;
        if (args == null || args.length == 0) {
            retMsg = "operationList is null or 0";
        } else {
            if (args.length < classes.length) {
                retMsg = "operationList expected length is more then " + classes.length + ", but is " + (args.length);
            } else {
                for (int i = 0; i < classes.length; i++) {
                    if (args[i] != null && classes[i] != null && !classes[i].isInstance(args[i])) {
                        retMsg = "operationList`s item type is wrong. Number " + i + " is " + args[i].getClass() + ", but expected type is " + classes[i];
                        break;
                    } else if (classes[i] != null && args[i] == null) {
                        retMsg = "operationList`s item type is wrong. Number " + i + " is " + "null" + ", but expected type is " + classes[i];
                        break;
                    } else if (args[i] != null && classes[i] == null) {
                        continue;
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(retMsg)) {
            throw new RuntimeException(retMsg);
        }

        Object sourceResult = args[0];
        String defaultResult = (String) args[1];
        Object result = defaultResult;
        if (sourceResult != null) {
            String sourceResultStr = sourceResult.toString();
            // Only a non-zero result from ListUtils2.parseInt, with fallback 0, replaces the
            // default, so {"0", "x"} and {null, "x"} both give "x". A source that already starts
            // with "#" is kept as is; otherwise "#" is put in front of it.
            if (ListUtils2.parseInt(sourceResultStr, 0) != 0) {
                result = sourceResultStr;
                if (!sourceResultStr.startsWith("#")) {
                    result = StringConcatHelper.concat("#", sourceResultStr);
                }
            }
        }

        return result;
    }

    @Override
    public Object evalWithArgs(Object[] args, DXRuntimeContext dxRuntimeContext) {
        Object result = null;
        try {
            result = buildOperationResult(args);
        } catch (Exception e) {
            // Failures, including the validation RuntimeException, are reported under code
            // "tdcolor" with the argument array and runtime context as text, and the caller
            // receives null.
            String errorCode = "tdcolor";
            String targetTemplate = String.valueOf(args);
            String targetData = String.valueOf(dxRuntimeContext);
            ErrorReporter2.report(errorCode, targetTemplate, e.toString(), targetData);
        }
        return result;
    }
}
