package com.taobao.android.dinamicx.expression;

/**
 * Number helpers of the template expression functions.
 */
public class DXNumberUtil {

    /** The integer a string holds ("3", "-2", "4.0" gives 4); -1 when it holds no number. */
    public static int toInt(String value) {
        if (value == null) {
            return -1;
        }
        String text = value.trim();
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            if (isDecimal(text)) {
                return (int) Double.parseDouble(text);
            }
            return -1;
        }
    }

    /** A decimal number in text: optional sign, digits, optional fraction ("12", "-0.5", ".5"). */
    public static boolean isDecimal(String value) {
        return value != null && value.trim().matches("[+-]?(\\d+(\\.\\d*)?|\\.\\d+)");
    }

    /** A Float or a Double. */
    public static boolean isFloatingPoint(Object value) {
        return value instanceof Double || value instanceof Float;
    }

    /** true, "true" (any case) or a non-zero number. */
    public static boolean isTrue(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            return "true".equalsIgnoreCase(((String) value).trim());
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue() != 0;
        }
        return false;
    }
}
