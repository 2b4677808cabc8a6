/*
 * Folds an array of numbers and numeric strings from left to right with one arithmetic operator.
 * It keeps long arithmetic until a decimal value appears, then continues in double. Any failure,
 * division by zero or non-finite double ends the fold early with a zero result.
 */
package unnamed;

/**
 * 简单的算数运算折叠，支持整数和小数
 */
public class ArithmeticFolder {


    /**
     * op selects the operator: 1 add, 2 subtract, 3 multiply, 4 divide, 5 remainder; any other
     * code leaves the result at the first item. The result is a Long or a Double boxed as Object.
     */
    public static Object fold(Object[] items, int op) {

        try {
            if (items == null || items.length == 0) {
                return 0L;
            }
            int len = items.length;
            long longResult = 0;
            double doubleResult = 0;
            boolean useDouble = false;
            for (int index = 0; index < len; index++) {

                Object item = items[index];

                long longItem = 0;
                double doubleItem = 0;
                if (item instanceof String) {
                    if (useDouble || DxValueUtils.isDecimal((String) item)) {
                        useDouble = true;
                        doubleItem = DxValueUtils.toDouble((String) item);
                    } else {
                        longItem = DxValueUtils.toLong((String) item);
                    }
                } else {
                    if (useDouble || DxValueUtils.isDecimalObject(item)) {
                        useDouble = true;
                        doubleItem = ((Number) item).doubleValue();
                    } else if (item instanceof Integer || item instanceof Long) {
                        longItem = ((Number) item).longValue();
                    }
                }

                if (useDouble) {
                    // Switching mode carries the long total over: for ["3", "1.5"] with op 1,
                    // index 0 leaves longResult 3; index 1 turns on double mode, copies 3 into
                    // doubleResult, then adds 1.5 to give 4.5.
                    if (longResult != 0) {
                        //转成double,longResult置0
                        doubleResult = longResult;
                        longResult = 0;
                    }
                    if (index == 0) {
                        doubleResult = doubleItem;
                    } else {
                        switch (op) {
                            case 1:
                                doubleResult += doubleItem;
                                break;
                            case 2:
                                doubleResult -= doubleItem;
                                break;
                            case 3:
                                doubleResult *= doubleItem;
                                break;
                            case 4:
                                // Division or remainder by zero returns Long 0 even in double
                                // mode, dropping everything folded so far.
                                if (doubleItem == 0) {
                                    //divide by zero
                                    return 0L;
                                }
                                doubleResult /= doubleItem;
                                break;
                            case 5:
                                if (doubleItem == 0) {
                                    //divide by zero
                                    return 0L;
                                }
                                doubleResult %= doubleItem;
                                break;
                        }
                    }

                    // An infinite or NaN total, such as one from multiplying very large doubles,
                    // returns Double 0.0.
                    if (doubleResult == Double.POSITIVE_INFINITY || doubleResult == Double.NEGATIVE_INFINITY
                            || Double.isNaN(doubleResult)) {
                        return 0.0;
                    }
                } else {
                    if (index == 0) {
                        longResult = longItem;
                    } else {
                        switch (op) {
                            case 1:
                                // Long arithmetic wraps on overflow, as Java defines; only the
                                // double path checks for out-of-range results.
                                longResult += longItem;
                                break;
                            case 2:
                                longResult -= longItem;
                                break;
                            case 3:
                                longResult *= longItem;
                                break;
                            case 4:
                                if (longItem == 0) {
                                    //divide by zero
                                    return 0L;
                                }
                                longResult /= longItem;
                                break;
                            case 5:
                                if (longItem == 0) {
                                    //divide by zero
                                    return 0L;
                                }
                                longResult %= longItem;
                                break;
                        }
                    }
                }
            }
            if (useDouble) {
                return doubleResult;
            } else {
                return longResult;
            }
        } catch (Throwable e) {
            // Any exception yields Long 0, for example a ClassCastException when a non-Number
            // object arrives after double mode began.
            return 0L;
        }
    }
}
