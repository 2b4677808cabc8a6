/*
 * Joins list elements into one string through a caller-supplied converter, and returns null for a
 * null or empty list.
 */
package com.youku.playerservice.axp.utils;

import java.util.List;

public class FormatUtil {

    public static <T> String listToString(List<T> list, Callable<T> callable) {
        if (list != null && list.size() > 0) {
            StringBuffer valStr = new StringBuffer();
            for (T val : list) {
                valStr.append(callable.call(val));
                // A comma follows every element, so converting [1, 2] yields "1,2,".
                valStr.append(",");
            }
            return valStr.toString();
        }
        return null;
    }

    public interface Callable<T> {
        public String call(T arg);
    }
}
