/*
 * Slices a fastjson JSONArray for an expression evaluator. The first argument is the array, the
 * second a start index and the third an inclusive end index, both given as strings, and the result
 * is a new array or the input returned as it came.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.android.dinamicx.DXRuntimeContext;

public class ArraySliceFunction extends com.taobao.android.dinamicx.expression.parser.a_2 {

    private static transient ISurgeon $surgeonFlag;

    @Override
    public Object evalWithArgs(Object[] objArr, DXRuntimeContext dXRuntimeContext) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return $surgeonFlag.surgeon$dispatch("1", new Object[]{this, objArr, dXRuntimeContext});
        }
        // No arguments give null, and one or two give the first argument back untouched; only
        // three or more lead to a slice.
        int sizeOfObjects = ArrayUtils.sizeOfObjects(objArr);
        if (sizeOfObjects <= 0) {
            return null;
        }
        try {
            if (sizeOfObjects > 2) {
                Object obj = objArr[0];
                if (!(obj instanceof JSONArray)) {
                    return null;
                }
                JSONArray jSONArray = (JSONArray) obj;
                int size = JsonBundles.getSize(jSONArray);
                Object obj2 = objArr[1];
                int i = 0;
                if (obj2 instanceof String) {
                    // A start that is not a String stays 0, and parseInt is given 0 as its
                    // fallback too.
                    i = NumberUtil.parseInt((String) obj2, 0);
                }
                Object obj3 = objArr[2];
                // Inclusive end index
                int end;
                if (obj3 instanceof String) {
                    // Example: size 5 and end "10" clamp to 4, and a non-String end also means 4,
                    // the last index.
                    end = NumberUtil.parseInt((String) obj3, size);
                    if (end > size - 1) {
                        end = size - 1;
                    }
                } else {
                    end = size - 1;
                }
                // A start outside 0..size-1, or an end before it, returns the original array
                // itself rather than a copy; size 5 with "1" and "3" copies indexes 1, 2 and 3.
                if (i >= 0 && i < size && end >= i) {
                    JSONArray jSONArray2 = new JSONArray();
                    while (i <= end) {
                        jSONArray2.add(jSONArray.getJSONObject(i));
                        i++;
                    }
                    return jSONArray2;
                }
                return jSONArray;
            } else if (sizeOfObjects > 0) {
                return objArr[0];
            }
        } catch (Exception e) {
            // Any exception thrown while slicing is printed and the call ends in null.
            e.printStackTrace();
        }
        return null;
    }
}
