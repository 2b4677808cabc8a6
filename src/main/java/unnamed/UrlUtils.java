/*
 * Static helpers for hosts and addresses: character checks for domain names, IPv4 and IPv6 text, a
 * URL-encoded query builder, a formatter that splits a decimal-packed number into dotted groups,
 * and a host reverser. The validators scan the characters once and return false at the first
 * character they do not allow.
 */
package unnamed;

import android.text.TextUtils;

import anet.channel.util.ALog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 类UrlUtils.java的实现描述：url相关工具类
 */
public class UrlUtils {
    /**
     * 判断域名，必须含字母或'*'
     * @param domain
     * @return
     */
    public static boolean isDomain(String domain) {
        if (TextUtils.isEmpty(domain)) {
            return false;
        }
        char[] chars = domain.toCharArray();
        // Empty input has already been rejected, so this limits the length to 1 through 255
        // characters.
        if (chars.length > 0 && chars.length <= 255) { // 0<domain<=255
            // 必须包含字母或'*'
            boolean hasLetter = false;
            for (int i = 0; i < chars.length; i++) {
                // 'A'-'Z'可用
                // 'a'-'z'可用
                if ((chars[i] >= 'A' && chars[i] <= 'Z') || (chars[i] >= 'a' && chars[i] <= 'z') || chars[i] == '*') {
                    hasLetter = true;
                } else if (chars[i] >= '0' && chars[i] <= '9') { // '0'-'9'
                } else if (chars[i] == '.') {
                } else if (chars[i] == '-') { // '-'
                } else {
                    return false;
                }
            }
            return hasLetter;
        } else {
            return false;
        }
    }

    /**
     * 格式化参数.
     *
     * @param params
     *            参数列表
     * @param paramsEncoding
     *            编码方式
     * @return
     */
    public static String buildQuery(Map<String, String> params, String paramsEncoding) {

        if (params == null || params.isEmpty()) {
            return "";
        }

        final StringBuilder encodedParams = new StringBuilder(64);

        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Entries with a null key are skipped and null values become empty, e.g. {a=null}
                // gives "a=".
                if (entry.getKey() == null) {
                    continue;
                }
                encodedParams.append(URLEncoder.encode(entry.getKey(), paramsEncoding));
                encodedParams.append('=');
                String value = entry.getValue();

                if (value == null) {
                    value = "";
                }
                value = URLEncoder.encode(value, paramsEncoding);
                // URLEncoder turns spaces into '+', so they are rewritten to %20; a literal plus
                // is already encoded as %2B, so this rewrite does not reach it.
                value = value.replace("+", "%20");

                encodedParams.append(value);
                encodedParams.append('&');
            }
            // 去掉最后的&
            if (encodedParams.length() > 0) {
                // Removes the '&' that follows the last pair.
                encodedParams.deleteCharAt(encodedParams.length() - 1);
            }
        } catch (UnsupportedEncodingException uee) {
            // On an unsupported encoding, the failure is logged and whatever pairs were built
            // before it are returned.
            ALog.c("Request", "format params failed", null, uee);
        }
        return encodedParams.toString();
    }

    /**
     * 判断fullIp是否为ipv4.
     * @param ip
     * @return
     */
    public static boolean isIpv4(String ip) {
        if (TextUtils.isEmpty(ip)) {
            return false;
        }
        // 0.0.0.0 ~ 255.255.255.255
        char[] chars = ip.toCharArray();
        if (chars.length < "0.0.0.0".length() || chars.length > "255.255.255.255".length()) {
            return false;
        }

        //记录分段字符''.''出现的次数。
        int numOfPoint = 0;
        int value = 0;
        for (int i = 0; i < chars.length; i++) {
            // 0-255： 0-9，放宽检查
            if (chars[i] >= '0' && chars[i] <= '9') {
                // Each digit extends the current segment's value, e.g. "256" fails at its third
                // digit because 25*10+6 exceeds 255.
                value = value * 10 + (chars[i] - '0');
                if (value > 255) {
                    return false;
                }
            } else if (chars[i] == '.') {
                numOfPoint++;
                // Only more than three dots is rejected; fewer dots or empty segments still pass,
                // so "12.34.5" returns true.
                if (numOfPoint > 3) {
                    return false;
                }
                value = 0;
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断fullIp是否为ipv6.
     * @param ip
     * @return
     */
    public static boolean isIpv6(String ip) {
        if (TextUtils.isEmpty(ip)) {
            return false;
        }
        char[] chars = ip.toCharArray();
        if (chars.length < "::".length()) {
            return false;
        }
        // 以':'开头时必须是"::"
        if (chars[0] == ':' && chars[1] != ':') {
            return false;
        }

        boolean hasDoubleColon = false;
        // For a leading "::", the scan starts at the second colon with one colon already counted,
        // so "::1" records the double colon there.
        int index = chars[0] == ':' ? 1 : 0;
        int numOfColon = index;
        boolean allZero = true;
        int h16 = 0;
        for (; index < chars.length; index++) {
            int h = Character.digit(chars[index], 16);
            if (h != -1) {
                // Each hex digit extends the current group, and a fifth digit such as in "10000"
                // pushes it past 0xFFFF.
                h16 = (h16 << 4) + h;
                if (h16 > 0xFFFF) {
                    return false;
                }
                allZero = false;
            } else if (chars[index] == ':') {
                numOfColon++;
                if (numOfColon > 7) {
                    return false;
                }
                // allZero is true while no hex digit has appeared since the previous colon, so an
                // empty group marks "::", and a second empty group fails.
                if (allZero) {
                    if (hasDoubleColon) {
                        return false;
                    }
                    hasDoubleColon = true;
                } else {
                    allZero = true;
                    h16 = 0;
                }
            } else {
                // Any other character, including the '.' of a dotted IPv4 tail, fails.
                return false;
            }
        }

        // Without "::" exactly seven colons are needed, since more than seven was rejected above,
        // e.g. "1:2:3:4:5:6:7:8".
        return hasDoubleColon || numOfColon >= 7;
    }

    /**
     * 将long类型数据格式化成点分格式ip.
     * @param longFormatIp
     * @return
     */
    public static String formatLongAsDotted(long longFormatIp) {
        StringBuilder strBuilder = new StringBuilder(16);
        // Four passes split the number into three-digit decimal groups from the billions down,
        // e.g. 192168001001 gives 192, 168, 1, 1; groups lose leading zeros, and a value of 10^12
        // or more makes the first group exceed 999.
        long divide = 1000000000;

        do {
            strBuilder.append(longFormatIp / divide);
            strBuilder.append('.');
            longFormatIp %= divide;
            divide /= 1000L;
        } while (divide > 0);

        // Drops the '.' appended after the last group.
        strBuilder.setLength(strBuilder.length() - 1);

        return strBuilder.toString();
    }

    /**
     * 反转域名字符
     * @param domain
     * @return
     */
    public static String reverseHost(final String domain) {
        StringBuilder strBuilder = new StringBuilder(domain);
        strBuilder.reverse();
        // Reverses the whole string, then turns '-' and '*' into ':', e.g. "a-b.c" becomes
        // "c.b:a"; a null domain throws NullPointerException.
        return strBuilder.toString().replace('-', ':').replace('*', ':');
    }
}
