/*
 * Turns a byte array into a hexadecimal string with two lowercase digits per byte. The public
 * toHexString passes through a chain of private overloads: one picks lowercase, one picks the
 * digit table, and the last does the work. Each method first asks AndroidInstantRuntime whether
 * $ipChange supports its key, and if so returns that dispatch's result instead.
 */
package com.taobao.movie.android.common.h5windvane.resourcehandler;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.nio.charset.Charset;

/**
 * function：HexString工具类
 */
public class HexStringUtil {
    private static transient IpChange $ipChange;

    private static final Charset UTF8Charset = Charset.forName("UTF-8");
    /**
     * Lookup tables indexed by a nibble value from 0 to 15.
     */
    private final static char[] lowerDigits = new char[] {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    private final static char[] upperDigits = new char[] {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
    };


    public static String toHexString(byte[] arrayOfByte) {
        IpChange ipChange = $ipChange;
        String str;
        if (AndroidInstantRuntime.support(ipChange, "-1191531755")) {
            str = (String) ipChange.ipc$dispatch("-1191531755", new Object[]{arrayOfByte});
        } else {
            char[] arrayOfChar = toHexChars(arrayOfByte);
            str = new String(arrayOfChar);
        }

        return str;
    }

    private static char[] toHexChars(byte[] arrayOfByte) {
        IpChange ipChange = $ipChange;
        char[] arrayOfChar;
        if (AndroidInstantRuntime.support(ipChange, "-217198052")) {
            arrayOfChar = (char[]) ipChange.ipc$dispatch("-217198052", new Object[]{arrayOfByte});
        } else {
            // Passing true picks lowercase, so toHexString never produces uppercase digits.
            arrayOfChar = toHexChars(arrayOfByte, true);
        }

        return arrayOfChar;
    }

    private static char[] toHexChars(byte[] arrayOfByte, boolean toLowerCase) {
        IpChange ipChange = $ipChange;
        char[] ch;
        if (AndroidInstantRuntime.support(ipChange, "1858207500")) {
            ch = (char[]) ipChange.ipc$dispatch("1858207500", new Object[]{arrayOfByte, new Boolean(toLowerCase)});
        } else {
            char[] digits = toLowerCase ? lowerDigits : upperDigits;
            ch = toHexChars(arrayOfByte, digits);
        }

        return ch;
    }

    private static char[] toHexChars(byte[] arrayOfByte, char[] digits) {
        IpChange ipChange = $ipChange;
        char[] arrayOfChar;
        if (AndroidInstantRuntime.support(ipChange, "1771508500")) {
            arrayOfChar = (char[]) ipChange.ipc$dispatch("1771508500", new Object[]{arrayOfByte, digits});
        } else {
            int count = arrayOfByte.length;
            // Two chars per byte, so an empty array yields an empty string, while a null array
            // throws NullPointerException at length.
            arrayOfChar = new char[count << 1];
            int idx = 0;

            for (int i = 0; i < count; ++i) {
                // Masking before the shift keeps sign bits out. For byte -85 (0xAB), 240 & -85 is
                // 160, and 160 >>> 4 is 10, giving 'a'.
                arrayOfChar[idx++] = digits[(240 & arrayOfByte[i]) >>> 4];
                // The low nibble of -85 is 15 & -85 = 11, giving 'b'.
                arrayOfChar[idx++] = digits[15 & arrayOfByte[i]];
            }
        }

        return arrayOfChar;
    }
}
