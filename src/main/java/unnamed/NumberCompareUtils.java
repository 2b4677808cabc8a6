/*
 * Compares two values as numbers. It accepts Integer or Long, decimal numbers and numeric strings;
 * a value of any other type counts as 0. Both sides stay long unless either one is decimal, and in
 * that case both are compared as doubles. compareType picks the operator: 1 greater, 2 less, 3
 * greater-or-equal, 4 less-or-equal. Any other type, a wrong argument count or a caught throwable
 * gives null.
 */
package unnamed;

public class NumberCompareUtils {
    public static Object compare(Object[] args, int compareType) {
        try {
            if (args != null && args.length == 2) {
                boolean isValid = false;
                boolean isDouble = false;
                long longValueLeft = 0L;
                double doubleValueLeft = 0.0D;
                long longValueRight = 0L;
                double doubleValueRight = 0.0D;
                Object left = args[0];
                Object right = args[1];

                // 1. 左值转换
                if (left instanceof Integer || left instanceof Long) {
                    longValueLeft = ((Number) left).longValue();
                } else if (DxValueUtils.isDecimalNumber(left)) {
                    isDouble = true;
                    doubleValueLeft = ((Number) left).doubleValue();
                } else if (left instanceof String && !DxValueUtils.isDecimalString((String) left)) {
                    longValueLeft = DxValueUtils.parseLong((String) left);
                } else if (left instanceof String && DxValueUtils.isDecimalString((String) left)) {
                    isDouble = true;
                    doubleValueLeft = DxValueUtils.parseDouble((String) left);
                }

                // 2. 右值转换
                if (right instanceof Integer || right instanceof Long) {
                    if (!isDouble) {
                        longValueRight = ((Number) right).longValue();
                    } else {
                        doubleValueRight = ((Number) right).doubleValue();
                    }
                } else if (DxValueUtils.isDecimalNumber(right)) {
                    if (!isDouble) {
                        isDouble = true;
                        // The left side is promoted once the right side is decimal, so a left
                        // value of 3 and a right value of 2.5 compare as 3.0 against 2.5. An
                        // unrecognised left side becomes 0.0.
                        doubleValueLeft = longValueLeft; // 转换左值类型
                    }
                    doubleValueRight = ((Number) right).doubleValue();
                } else if (right instanceof String && !DxValueUtils.isDecimalString((String) right)) {
                    if (!isDouble) {
                        longValueRight = DxValueUtils.parseLong((String) right);
                    } else {
                        doubleValueRight = DxValueUtils.parseDouble((String) right);
                    }
                } else if (right instanceof String && DxValueUtils.isDecimalString((String) right)) {
                    if (!isDouble) {
                        isDouble = true;
                        doubleValueLeft = longValueLeft; // 转换左值类型
                    }
                    doubleValueRight = DxValueUtils.parseDouble((String) right);
                }

                // 3. 根据类型比较
                if (isDouble) {
                    if (compareType == 1) {
                        isValid = doubleValueLeft > doubleValueRight;
                    } else if (compareType == 2) {
                        isValid = doubleValueLeft < doubleValueRight;
                    } else if (compareType == 3) {
                        isValid = doubleValueLeft >= doubleValueRight;
                    } else if (compareType == 4) {
                        isValid = doubleValueLeft <= doubleValueRight;
                    } else {
                        return null;
                    }
                    return isValid;
                } else {
                    if (compareType == 1) {
                        isValid = longValueLeft > longValueRight;
                    } else if (compareType == 2) {
                        isValid = longValueLeft < longValueRight;
                    } else if (compareType == 3) {
                        isValid = longValueLeft >= longValueRight;
                    } else if (compareType == 4) {
                        isValid = longValueLeft <= longValueRight;
                    } else {
                        return null;
                    }
                    return isValid;
                }
            }
        } catch (Throwable e) {
            // Conversion failures go to ExceptionUtils2; if it returns, the method returns null.
            ExceptionUtils2.printOrThrow(e, true);
        }
        return null;
    }
}
