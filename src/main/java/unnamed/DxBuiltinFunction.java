package unnamed;

import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.expression.parser.AbsDXFunction;
import com.taobao.android.dinamicx.expression.parser.IDXDataParser;

/**
 * One class serves several DinamicX built-ins, and type picks the behavior. getDxFunctionName must
 * map each type to the matching name.
 */
public class DxBuiltinFunction extends AbsDXFunction {

    public final int type;

    private static final int TYPE_DATAPARSERNOTFOUND = 0;
    private static final int TYPE_GREATER = 1;
    private static final int TYPE_NOT = 2;
    private static final int TYPE_TO_LONG = 3;

    public DxBuiltinFunction(int type) {
        this.type = type;
    }

    @Override
    public Object evalWithArgs(Object[] args, DXRuntimeContext context) {
        switch (this.type) {
            case TYPE_GREATER: {
                return NumberCompareUtils.compare(args, 1);
            }
            case TYPE_NOT: {
                // Anything other than exactly one argument breaks out of the switch and returns
                // null.
                if (args != null && args.length == 1) {
                    return !DxValueUtils.isTrue(args[0]);
                }
                break;
            }
            case TYPE_TO_LONG: {
                try {
                    if (args != null && args.length == 1) {
                        Object val = args[0];
                        // Numbers are truncated toward zero. Strings are parsed as double first,
                        // so "3.9" gives 3 and "-2.5" gives -2. Unparsable strings, other types
                        // and a wrong argument count give 0.
                        if (val instanceof Number) {
                            return ((Number) val).longValue();
                        } else if (val instanceof String) {
                            return new Double((String) val).longValue();
                        }
                    }
                } catch (Throwable t) {
                    return 0L;
                }
                return 0L;
            }
            case TYPE_DATAPARSERNOTFOUND: {
                // The result is true unless the single argument is a string that parses as a long
                // and the context's parser map holds a parser under that key. For example, "12"
                // with a parser at 12 gives false.
                boolean isNotFound = true;
                if (args != null && args.length == 1) {
                    if (args[0] instanceof String) {
                        try {
                            // A null context or parser map also throws here and is caught, which
                            // yields true.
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
            default: {
                // Any type not listed acts as subdataIndex; without a context it returns -1.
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
            default: {
                return "subdataIndex";
            }
        }
    }

}
