package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.dinamicx.DXRuntimeContext;

/**
 * functionType selects both the behaviour and the name from getDxFunctionName: 0 add, 1
 * eventHandlerNotFound, 2 kv, anything else round.
 */
public class DxBuiltinFunction extends com.taobao.android.dinamicx.expression.parser.a_2 {
    public final int functionType;

    public DxBuiltinFunction(int functionType) {
        this.functionType = functionType;
    }

    @Override
    public Object evalWithArgs(Object[] args, DXRuntimeContext context) {
        switch (this.functionType) {
            case 0:
                return Functions.add(args, 1);
            case 1:
                // Answers true for wrong arity, a non-String id, an id Long.parseLong rejects, or
                // any lookup failure. It answers false only when a handler is registered.
                boolean notFound = false;
                if (args == null || args.length != 1) {
                    return true;
                }
                if (!(args[0] instanceof String)) {
                    return true;
                }
                try {
                    if (context.getEventHandlerMap().get(Long.parseLong((String) args[0])) == null) {
                        notFound = true;
                    }
                    return Boolean.valueOf(notFound);
                } catch (Exception e) {
                    return true;
                }
            case 2:
                JSONObject json = new JSONObject();
                // Needs a non-zero, even count of alternating keys and values. Pairs with a null
                // or empty key are dropped, and a repeated key keeps the later value.
                if (args == null || args.length == 0 || args.length % 2 != 0) {
                    DxLogger.log("DXDataParserKv", "args 键值对数量不符合规范");
                    return null;
                }
                for (int i = 0; i < args.length; i += 2) {
                    if (args[i] != null) {
                        String key = args[i].toString();
                        if (!TextUtils.isEmpty(key)) {
                            json.put(key, (Object) args[i + 1]);
                        }
                    }
                }
                return json;
            default:
                Long zero = 0L;
                try {
                    if (args != null) {
                        if (args.length == 1) {
                            Object arg = args[0];
                            if (arg instanceof Number) {
                                // Math.round rounds half up: 2.5 gives 3.0 and -2.5 gives -2.0.
                                // Bad input yields Long 0, not a Double.
                                return new Double(Math.round(((Number) arg).doubleValue()));
                            }
                            if (arg instanceof String) {
                                return new Double((long) Math.round(Double.parseDouble((String) arg)));
                            }
                            return zero;
                        }
                    }
                    return zero;
                } catch (Throwable e) {
                    return zero;
                }
        }
    }

    @Override
    public String getDxFunctionName() {
        int i = this.functionType;
        if (i != 0) {
            if (i != 1) {
                return i != 2 ? "round" : "kv";
            }
            return "eventHandlerNotFound";
        }
        return "add";
    }
}
