/*
 * Static helpers for the badge code: logging hooks that do nothing except print stack traces while
 * isDebug is set, and a null-aware string equality test.
 */
package com.alipay.mobile.mpass.badge.util;

/**公用方法片段
 * @ClassName: CommonUtil
 */
public class CommonUtil {
    public static boolean isDebug = false;

    /**
     * 调试日志输出（空实现）
     */
    public static void v(String tag, String msg){
    }

    /**
     * 警告日志输出（空实现）
     */
    public static void w(String tag, String msg){
    }

    /**
     * 异常输出
     */
    public static void e(Throwable e){
        if(isDebug){
            e.printStackTrace();
        }
    }
    /**
     * 返回两个字符串是否同为 null 或相等
     */
    public static boolean compareString(final String cs1, final String cs2) {
        // Both nulls give true; (null, "a") gives false because "a".equals(null) fails; two
        // non-null strings are compared with equals in both directions.
        return (cs1 == null || cs1.equals(cs2)) && (cs2 == null || cs2.equals(cs1));
    }
}
