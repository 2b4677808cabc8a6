/*
 * Masks a run of characters in a string by replacing each with one repeated mask character.
 */
package com.alipay.mobile.common.utils;

public class ViewUtil {
    public static String maskString(String value, String tempStr, int start, int len)
    {
        StringBuilder builder = new StringBuilder();
        if (tempStr.length() > 1)
        {
            tempStr = tempStr.substring(0, 1);
        }

        for (int i = 0; i < len; i++)
        {
            builder.append(tempStr);
        }

        // For example, maskString("13812345678", "*", 3, 4) gives "138****5678"; a start+len past
        // the end throws.
        return value.substring(0, start) + builder.toString() + value.substring(start + len);
    }

}
