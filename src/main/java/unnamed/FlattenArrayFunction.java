/*
 * Expression function that flattens its arguments into one JSONArray: evalWithArgs hands the
 * argument array to flattenArray, which descends recursively into nested JSONArray values and
 * copies every other element in order.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.android.dinamicx.DXRuntimeContext;

import java.util.ArrayList;
import java.util.List;

public class FlattenArrayFunction extends com.taobao.android.dinamicx.expression.parser.a_2 {
    private static transient ISurgeon $surgeonFlag;

    private List<Object> flattenArray(Object[] array) {
        ISurgeon surgeon = $surgeonFlag;
        // When the instrumentation hook supports key "2", the call is delegated to it and the
        // local logic is skipped.
        if (InstrumentAPI.support(surgeon, "2")) {
            return (List) surgeon.surgeon$dispatch("2", new Object[]{this, array});
        }
        ArrayList arrayList = new ArrayList();
        for (Object obj : array) {
            // Null elements become empty strings, so [1, [2, [3, null]]] flattens to [1, 2, 3,
            // ""].
            if (obj == null) {
                obj = "";
            }
            if (obj instanceof JSONArray) {
                arrayList.addAll(flattenArray(((JSONArray) obj).toArray()));
            } else {
                if ((obj instanceof String) && TextUtils.isEmpty((String) obj)) {
                    obj = "";
                }
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    @Override // com.taobao.android.dinamicx.expression.parser.a_2
    public Object evalWithArgs(Object[] objArr, DXRuntimeContext dXRuntimeContext) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return surgeon.surgeon$dispatch("1", new Object[]{this, objArr, dXRuntimeContext});
        }
        // A null or empty argument list gives null rather than an empty JSONArray.
        if (objArr == null || objArr.length <= 0) {
            return null;
        }
        return new JSONArray(flattenArray(objArr));
    }
}
