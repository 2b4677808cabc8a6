/*
 * Implements four expression functions, chosen by the type number given at construction: removing
 * an element from a JSON array by string index, looking up a value in a JSON object or array,
 * returning one of two numbers depending on which is greater, and upper-casing a string.
 * evalWithArgs switches on the type to run one of them. getDxFunctionName maps the same number to
 * the function's name. A wrong argument count or type gives null rather than an exception.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.dinamicx.DXRuntimeContext;

public class BuiltinDxFunction extends com.taobao.android.dinamicx.expression.parser.a_2 {
    /**
     * Branch selector: 0, 1 and 2 have their own cases, and any other value upper-cases.
     */
    public final int type;

    public BuiltinDxFunction(int i) {
        this.type = i;
    }

    @Override
    public Object evalWithArgs(Object[] args, DXRuntimeContext runtimeContext) {
        switch (this.type) {
            case 0:
                if (args != null && args.length == 2) {
                    Object target = args[0];
                    Object key = args[1];
                    if (target instanceof JSONArray) {
                        JSONArray array = (JSONArray) target;
                        int index;
                        // The index arrives as a string, so "2" on a three-element array removes
                        // and returns the last element; an index below zero or at or past size()
                        // returns null.
                        if ((key instanceof String) && (index = DxValueUtils.parseInt((String) key)) >= 0 && index < array.size()) {
                            return array.remove(index);
                        }
                    }
                    return null;
                }
                return null;
            case 1:
                if (args != null && args.length == 2) {
                    Object target = args[0];
                    Object key = args[1];
                    if (target instanceof JSONObject) {
                        // A JSONObject is looked up with the key as given, whatever its type.
                        return ((JSONObject) target).get(key);
                    }
                    if (target instanceof JSONArray) {
                        JSONArray array = (JSONArray) target;
                        int index;
                        if ((key instanceof String) && (index = DxValueUtils.parseInt((String) key)) >= 0 && index < array.size()) {
                            return array.get(index);
                        }
                        return null;
                    }
                    runtimeContext.getDataProxy();
                    return null;
                }
                return null;
            case 2:
                // Compare type 1 is a greater-than test, so (5, 3) returns 5 as a number and (2,
                // 3) returns 3. A non-Boolean result, such as a wrong argument count, gives null.
                Object compare = NumberCompareUtils.compare(args, 1);
                if (compare instanceof Boolean) {
                    if (((Boolean) compare).booleanValue()) {
                        return DxValueUtils.toNumberValue(args[0]);
                    }
                    return DxValueUtils.toNumberValue(args[1]);
                }
                return null;
            default:
                // Only a single String argument is upper-cased; anything else gives null.
                if (args != null && args.length == 1) {
                    Object value = args[0];
                    if (value instanceof String) {
                        return ((String) value).toUpperCase();
                    }
                    return null;
                }
                return null;
        }
    }

    @Override
    public String getDxFunctionName() {
        // Type 2, and any value other than 0, 1 or 3, returns null for the name.
        int i = this.type;
        if (i == 0) {
            return "array_remove";
        }
        if (i == 1) {
            return "dict_get";
        }
        if (i != 3) {
            return null;
        }
        return "uppercase";
    }
}
