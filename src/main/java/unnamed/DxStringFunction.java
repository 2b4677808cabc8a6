/*
 * Implements three expression functions chosen by the operation code, matching the names from
 * getDxFunctionName: 0 is sizeByFactor, 1 is lessEqual, and any other value is substr.
 * sizeByFactor returns one of its arguments based on how many there are. lessEqual hands all
 * arguments to NumberCompareUtils.compare with mode 4. substr cuts a string using a start and
 * length passed as strings and parsed by DxValueUtils.toInt.
 */
package unnamed;

import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.monitor.DXFontSize;

import java.util.Objects;

public class DxStringFunction extends com.taobao.android.dinamicx.expression.parser.a_2 {

    public final int operation;

    public DxStringFunction(int operation) {
        this.operation = operation;
    }

    @Override
    public Object evalWithArgs(Object[] args, DXRuntimeContext runtimeContext) {
        switch (this.operation) {
            // The branch depends on the argument count. With one or two arguments the first is
            // returned, and with five the second is returned. Numeric branches return the argument
            // as a Double, and the other branches return String.valueOf of it. Null, empty or
            // other-sized arguments give null. DXFontSize.a() is fetched and passed to
            // requireNonNull before every return, so a null instance throws NullPointerException.
            case 0: {
                // the size values are handed back unchanged
                if (args != null && args.length != 0) {
                    DXFontSize fontSize = DXFontSize.a();
                    if (args.length == 1 && (args[0] instanceof Number)) {
                        Double value = (Double) args[0];
                        Objects.requireNonNull(fontSize);
                        return value;
                    } else if (args.length == 2 && (args[0] instanceof Number) && (args[1] instanceof Number)) {
                        Double value = (Double) args[0];
                        Double factor = (Double) args[1];
                        Objects.requireNonNull(fontSize);
                        return value;
                    } else if (args.length == 5 && (args[0] instanceof Number) && (args[1] instanceof Number) && (args[2] instanceof Number) && (args[3] instanceof Number) && (args[4] instanceof Number)) {
                        Double first = (Double) args[0];
                        Double second = (Double) args[1];
                        Double third = (Double) args[2];
                        Double fourth = (Double) args[3];
                        Double fifth = (Double) args[4];
                        Objects.requireNonNull(fontSize);
                        return second;
                    } else if (args.length == 1 && args[0] != null) {
                        String value = String.valueOf(args[0]);
                        Objects.requireNonNull(fontSize);
                        return value;
                    } else if (args.length == 2 && args[0] != null && args[1] != null) {
                        String value = String.valueOf(args[0]);
                        String.valueOf(args[1]);
                        Objects.requireNonNull(fontSize);
                        return value;
                    } else if (args.length == 5) {
                        String.valueOf(args[0]);
                        String value = String.valueOf(args[1]);
                        String.valueOf(args[2]);
                        String.valueOf(args[3]);
                        String.valueOf(args[4]);
                        Objects.requireNonNull(fontSize);
                        return value;
                    }
                }
                return null;
            }
            case 1: {
                // All arguments are passed through unchanged. How mode 4 compares them is decided
                // inside NumberCompareUtils.
                return NumberCompareUtils.compare(args, 4);
            }
            default: {
                // Needs two or three arguments, and the first two must be Strings: the source text
                // and the start offset. Anything else returns null.
                if (args != null && args.length <= 3 && args.length >= 2 && (args[0] instanceof String) && (args[1] instanceof String)) {
                    String originString = (String) args[0];
                    int start = (DxValueUtils.toInt(((String) args[1])));
                    if (args.length == 3) {
                        if (!(args[2] instanceof String)) {
                            return null;
                        }

                        String numStr3 = (String) args[2];
                        int num3 = (DxValueUtils.toInt(numStr3));

                        // The length must not be negative and start must be below the text length,
                        // or the result is "". A negative start is clamped to 0. Example:
                        // ("hello","1","3") gives end 4, the second check passes since 3 < 5, and
                        // the result is "ell". Example: ("hello","3","9") gives end 12, which
                        // exceeds 5, so the result is the tail "lo"; the second check (11 < 5)
                        // fails and leaves it.
                        if (num3 >= 0 && start + 1 <= originString.length()) {
                            start = start >= 0 ? start : 0;
                            int end = start + num3;
                            String result = "";
                            if (end > originString.length()) {
                                result = originString.substring(start);
                            }
                            if ((end - 1) < originString.length()) {
                                result = originString.substring(start, end);
                            }
                            return result;
                        }
                        return "";
                    } else {
                        // The two-argument form returns the tail from start. ("hello","-2") clamps
                        // to 0 and returns "hello", and ("hello","7") returns "".
                        if (start + 1 <= originString.length()) {
                            start = start >= 0 ? start : 0;
                            return originString.substring(start);
                        }
                        return "";
                    }
                }
                return null;
            }
        }
    }

    @Override
    public String getDxFunctionName() {
        switch (operation) {
            case 0:
                return "sizeByFactor";
            case 1:
                return "lessEqual";
            default:
                return "substr";
        }
    }
}
