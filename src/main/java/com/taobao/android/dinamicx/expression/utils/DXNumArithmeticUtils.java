package com.taobao.android.dinamicx.expression.utils;

import com.taobao.android.dinamicx.expression.DXNumberUtil;

/**
 * Arithmetic of the template expression functions on their first two arguments, which may be
 * numbers or numeric text. Operation: 1 add, 2 subtract, 3 multiply, 4 divide. Two whole numbers
 * give a whole number (except a division that does not come out even); anything else a double.
 * null when an argument is missing or not a number, or on division by zero.
 */
public class DXNumArithmeticUtils {

    public static Object calculate(Object[] args, int operation) {
        if (args == null || args.length < 2) {
            return null;
        }
        Number a = toNumber(args[0]);
        Number b = toNumber(args[1]);
        if (a == null || b == null) {
            return null;
        }
        boolean whole = isWhole(a) && isWhole(b);
        switch (operation) {
            case 1:
                return whole ? (Object) (a.longValue() + b.longValue()) : (Object) (a.doubleValue() + b.doubleValue());
            case 2:
                return whole ? (Object) (a.longValue() - b.longValue()) : (Object) (a.doubleValue() - b.doubleValue());
            case 3:
                return whole ? (Object) (a.longValue() * b.longValue()) : (Object) (a.doubleValue() * b.doubleValue());
            case 4:
                if (b.doubleValue() == 0) {
                    return null;
                }
                if (whole && a.longValue() % b.longValue() == 0) {
                    return a.longValue() / b.longValue();
                }
                return a.doubleValue() / b.doubleValue();
            default:
                return null;
        }
    }

    private static boolean isWhole(Number n) {
        return !DXNumberUtil.isFloatingPoint(n);
    }

    private static Number toNumber(Object value) {
        if (value instanceof Number) {
            return (Number) value;
        }
        if (value instanceof String && DXNumberUtil.isDecimal((String) value)) {
            String text = ((String) value).trim();
            if (text.indexOf('.') < 0) {
                try {
                    return Long.parseLong(text);
                } catch (NumberFormatException ignored) {
                    // too long for a long: as a double
                }
            }
            return Double.parseDouble(text);
        }
        return null;
    }
}
