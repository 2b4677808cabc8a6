/*
 * Implements four expression functions in one class. The operation code fixed at construction
 * picks both the behaviour in evalWithArgs and the name from getDxFunctionName: 0 is array_concat,
 * 1 is array_find, 2 is len, and any other value is concat. The two switches must stay aligned, or
 * a name would run the wrong logic.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.dinamicx.DXRuntimeContext;

import java.util.List;

public class DxArrayFunction extends com.taobao.android.dinamicx.expression.parser.a_2 {
    /**
     * Set once in the constructor. Every value other than 0, 1 and 2 falls to the concat branch.
     */
    public final int operation;

    public DxArrayFunction(int i) {
        this.operation = i;
    }

    @Override
    public Object evalWithArgs(Object[] objArr, DXRuntimeContext dXRuntimeContext) {
        Object obj = null;
        int i = 0;
        switch (this.operation) {
            // Flattens one level deep. A JSONArray argument adds its elements, any other non-null
            // argument is added whole, and nulls are dropped. Example: ([1,2], "a", null) gives
            // [1,2,"a"]. A null argument array still returns an empty JSONArray, never null.
            case 0:
                JSONArray jSONArray = new JSONArray();
                if (objArr != null) {
                    int length = objArr.length;
                    while (i < length) {
                        Object obj2 = objArr[i];
                        if (obj2 instanceof JSONArray) {
                            jSONArray.addAll((JSONArray) obj2);
                        } else if (obj2 != null) {
                            jSONArray.add(obj2);
                        }
                        i++;
                    }
                }
                return jSONArray;
            case 1:
                // Takes exactly two arguments. It returns the second when the first is a JSONArray
                // whose contains() matches it, and null otherwise. The runtime context is
                // dereferenced on this path, so it must not be null.
                if (objArr != null && objArr.length == 2) {
                    Object obj3 = objArr[0];
                    Object obj4 = objArr[1];
                    dXRuntimeContext.getDataProxy();
                    if ((obj3 instanceof JSONArray) && ((JSONArray) obj3).contains(obj4)) {
                        return obj4;
                    }
                }
                return null;
            case 2:
                // Takes exactly one argument and returns its size as a decimal String, not a
                // number: "abc" gives "3" and a two-key JSONObject gives "2". Every other type, a
                // plain List included, returns null.
                if (objArr != null && objArr.length == 1) {
                    Object obj5 = objArr[0];
                    if (obj5 instanceof String) {
                        return String.valueOf(((String) obj5).length());
                    }
                    if (obj5 instanceof JSONArray) {
                        return String.valueOf(((JSONArray) obj5).size());
                    }
                    if (obj5 instanceof JSONObject) {
                        return String.valueOf(((JSONObject) obj5).size());
                    }
                    if (obj5 instanceof List) {
                        dXRuntimeContext.getDataProxy();
                    }
                }
                return null;
            default:
                // Needs at least two arguments and joins only the String ones. Example: ("a", 5,
                // "b") gives "ab". With fewer arguments it returns null.
                if (objArr != null && objArr.length >= 2) {
                    StringBuilder sb = new StringBuilder();
                    int length2 = objArr.length;
                    while (i < length2) {
                        Object obj6 = objArr[i];
                        if (obj6 instanceof String) {
                            sb.append(obj6);
                        }
                        i++;
                    }
                    obj = sb.toString();
                }
                return obj;
        }
    }

    @Override
    public String getDxFunctionName() {
        switch (this.operation) {
            case 0:
                return "array_concat";
            case 1:
                return "array_find";
            case 2:
                return "len";
            default:
                return "concat";
        }
    }
}
