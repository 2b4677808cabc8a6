/*
 * Evaluates several DinamicX expression built-ins through one AbsDXFunction subclass, picking the
 * behavior from the type fixed at construction. evalWithArgs switches on type and reads only its
 * arguments, except the parser-map, event-handler-map and subdata-index cases, which consult the
 * DXRuntimeContext. getDxFunctionName switches on the same constants, so a new type needs a case
 * in both switches. Most branches turn bad input into a fallback value rather than throwing.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.expression.parser.AbsDXFunction;
import com.taobao.android.dinamicx.expression.parser.IDXDataParser;

/**
 * One class serves several DinamicX built-ins, and type picks the behavior. getDxFunctionName must
 * map each type to the matching name: 0 dataParserNotFound, 1 greater, 2 not, 3 toLong, 4 add,
 * 5 eventHandlerNotFound, 6 kv, 7 round, anything else subdataIndex.
 */
public class DxBuiltinFunction extends AbsDXFunction {

    /**
     * Chosen once in the constructor; every call on this instance takes the same branch. Values
     * outside 0 to 7 fall to the subdataIndex default in both switches.
     */
    public final int type;

    private static final int TYPE_DATAPARSERNOTFOUND = 0;
    private static final int TYPE_GREATER = 1;
    private static final int TYPE_NOT = 2;
    private static final int TYPE_TO_LONG = 3;
    private static final int TYPE_ADD = 4;
    private static final int TYPE_EVENTHANDLERNOTFOUND = 5;
    private static final int TYPE_KV = 6;
    private static final int TYPE_ROUND = 7;

    public DxBuiltinFunction(int type) {
        this.type = type;
    }

    @Override
    public Object evalWithArgs(Object[] args, DXRuntimeContext context) {
        // Only the not branch can break out of the switch; every other case returns from inside
        // it.
        switch (this.type) {
            case TYPE_GREATER: {
                return NumberCompareUtils.compare(args, 1);
            }
            case TYPE_NOT: {
                // Any arity other than one breaks out and yields null, not false.
                if (args != null && args.length == 1) {
                    return !DxValueUtils.isTrue(args[0]);
                }
                break;
            }
            case TYPE_TO_LONG: {
                try {
                    if (args != null && args.length == 1) {
                        Object val = args[0];
                        // Numbers truncate toward zero through longValue, so 3.9 gives 3 and -3.9
                        // gives -3.
                        if (val instanceof Number) {
                            return ((Number) val).longValue();
                        } else if (val instanceof String) {
                            // Strings go through Double first so decimal text works: "3.9" parses
                            // to 3.9, then truncates to 3. Unparseable text throws and the catch
                            // returns 0L.
                            return new Double((String) val).longValue();
                        }
                    }
                } catch (Throwable t) {
                    return 0L;
                }
                // Reached for null args, wrong arity or an argument that is neither Number nor
                // String.
                return 0L;
            }
            case TYPE_DATAPARSERNOTFOUND: {
                // Starts true, so any input other than exactly one String reports not found.
                boolean isNotFound = true;
                if (args != null && args.length == 1) {
                    if (args[0] instanceof String) {
                        try {
                            // The key must be decimal long text; "abc" throws
                            // NumberFormatException and counts as not found. A null context also
                            // lands in the catch.
                            long idx = Long.parseLong((String) args[0]);
                            IDXDataParser parser = context.getParserMap().get(idx);
                            if (parser != null) {
                                isNotFound = false;
                            } else {
                                isNotFound = true;
                            }
                        } catch (Exception e) {
                            isNotFound = true;
                        }
                    } else {
                        isNotFound = true;
                    }
                }
                return Boolean.valueOf(isNotFound);
            }
            case TYPE_ADD: {
                return Functions.add(args, 1);
            }
            case TYPE_EVENTHANDLERNOTFOUND: {
                // Only becomes true when the lookup succeeds but finds no handler; every early
                // exit returns true directly.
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
            }
            case TYPE_KV: {
                JSONObject json = new JSONObject();
                // Arguments are read as alternating key, value pairs, so the count must be even
                // and non-zero; otherwise a message is logged and null is returned instead of an
                // empty object.
                if (args == null || args.length == 0 || args.length % 2 != 0) {
                    DxLogger.log("DXDataParserKv", "args 键值对数量不符合规范");
                    return null;
                }
                for (int i = 0; i < args.length; i += 2) {
                    // Pairs with a null or empty key are dropped. A repeated key overwrites the
                    // earlier value, so ("a",1,"a",2) gives {"a":2}.
                    if (args[i] != null) {
                        String key = args[i].toString();
                        if (!TextUtils.isEmpty(key)) {
                            json.put(key, (Object) args[i + 1]);
                        }
                    }
                }
                return json;
            }
            case TYPE_ROUND: {
                // The fallback is a Long while successful results are Doubles, so callers see two
                // result types.
                Long zero = 0L;
                try {
                    if (args != null) {
                        if (args.length == 1) {
                            Object arg = args[0];
                            if (arg instanceof Number) {
                                // Math.round rounds half up, so 2.5 gives 3.0 and -2.5 gives -2.0;
                                // the result is boxed as a Double.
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
            default: {
                // -1 marks a missing context; otherwise the index comes straight from the context.
                if (context == null) {
                    return -1;
                }
                return context.getSubdataIndex();
            }
        }
        return null;
    }

    @Override
    public String getDxFunctionName() {
        // Must stay aligned with evalWithArgs: each constant's name here has to match the behavior
        // chosen there.
        switch (this.type) {
            case TYPE_GREATER: {
                return "greater";
            }
            case TYPE_NOT: {
                return "not";
            }
            case TYPE_TO_LONG: {
                return "toLong";
            }
            case TYPE_DATAPARSERNOTFOUND: {
                return "dataParserNotFound";
            }
            case TYPE_ADD: {
                return "add";
            }
            case TYPE_EVENTHANDLERNOTFOUND: {
                return "eventHandlerNotFound";
            }
            case TYPE_KV: {
                return "kv";
            }
            case TYPE_ROUND: {
                return "round";
            }
            default: {
                return "subdataIndex";
            }
        }
    }

}
