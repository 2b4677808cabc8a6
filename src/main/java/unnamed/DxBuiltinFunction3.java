/*
 * One class serves four DinamicX expression functions, chosen by the id fixed at construction. Id
 * 1 merges JSON object arguments, id 0 rounds one number or numeric string up, id 2 hands the
 * arguments to ArithmeticFolder.fold with 2, and any other id reads list data from the current
 * widget node. getDxFunctionName maps the same ids to names, so the two switches must stay in
 * step.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.dinamicx.DXRuntimeContext;

public class DxBuiltinFunction3 extends com.taobao.android.dinamicx.expression.parser.a_2 {
    final public int functionId;

    public DxBuiltinFunction3(int functionId) {
        this.functionId = functionId;
    }

    @Override
    public Object evalWithArgs(Object[] args, DXRuntimeContext context) {
        switch (functionId) {
            case 1:
                JSONObject jsonObject = new JSONObject();
                // A null or empty argument list is logged and gives null, not an empty object.
                if (args == null || args.length == 0) {
                    DxLogger.log("DXDataParserMergeObj", "operationList 键值对数量不符合规范");
                    return null;
                } else {
                    // Arguments that are not JSONObject are skipped, and later objects overwrite
                    // earlier keys: {a:1} then {a:2} gives {a:2}.
                    for (Object object : args) {
                        if (object instanceof JSONObject) {
                            jsonObject.putAll((JSONObject) object);
                        }
                    }
                }
                return jsonObject;
            case 0:
                // Stays the Long 0 unless there is exactly one Number or String argument that
                // parses; a parse failure also leaves 0. Otherwise the result is a Double, e.g.
                // "2.1" gives 3.0.
                Number longValue = 0L;
                try {
                    if (args != null && args.length == 1) {
                        Object arg = args[0];
                        if (arg instanceof Number) {
                            longValue = Double.valueOf(Math.ceil(((Number) arg).doubleValue()));
                        } else if (arg instanceof String) {
                            longValue = Double.valueOf(Math.ceil(Double.parseDouble((String) arg)));
                        }
                    }
                } catch (Throwable e) {
                    // 解析失败时返回 0
                }
                return longValue;
            case 2:
                return ArithmeticFolder.fold(args, 2);
            default:
                // Reached for every id other than 0, 1 and 2; a widget node of another type gives
                // null.
                if (context.getWidgetNode() instanceof com.taobao.android.dinamicx.widget.g) {
                    return ((com.taobao.android.dinamicx.widget.g) context.getWidgetNode()).getListData();
                }
        }
        return null;
    }

    @Override
    public String getDxFunctionName() {
        switch (functionId) {
            case 1:
                return "mergeObj";
            case 0:
                return "ceil";
            case 2:
                return "sub";
        }
        // Any id other than 0, 1 and 2 is named "listData", matching the default branch of
        // evalWithArgs.
        return "listData";
    }
}
