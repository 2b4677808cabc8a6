/*
 * Builds and recognizes share tokens. buildShareToken prefixes an MD5 hex digest. findToken scans
 * free text for an alphanumeric run whose last two characters are a base-62 CRC32 checksum of the
 * rest, and stripChecksum removes those two characters. computeChecksum is the rule validateToken
 * checks against.
 */
package com.taobao.movie.android.common.sharetoken;

import android.text.TextUtils;

import com.taobao.movie.appinfo.util.LogUtil;

import java.security.MessageDigest;
import java.util.zip.CRC32;

public class TokenWrapper {

    /**
     * The length argument excludes the checksum, so two is added. With length 8 and a 15-character
     * input, windows of 10 start at positions 0 through 5. The first window that is all letters
     * and digits and passes validateToken is returned with its checksum; no match yields an empty
     * string.
     */
    public static String findToken(String focusStr, int length){
        length += 2;
        String result = "";
        if(focusStr.length() < length)return result;
        for(int i = 0; i < focusStr.length() - length + 1; i++){
            String str = focusStr.substring(i, i + length);
            if(isAlphanumeric(str, length)){
                result = validateToken(str);
                if(!TextUtils.isEmpty(result))return result;
            }
        }
        return result;
    }

    public static String stripChecksum(String tokenWithChecksum){
        String result = "";
        if(TextUtils.isEmpty(tokenWithChecksum))return result;
        // A string of two characters or fewer has no token part left and yields empty; "abc12"
        // yields "abc".
        if(tokenWithChecksum.length() <= 2)return result;
        result = tokenWithChecksum.substring(0, tokenWithChecksum.length() - 2);
        return result;
    }

    public static String computeChecksum(String focusStr){
        String result = "";
        if (TextUtils.isEmpty(focusStr)) {
            return "";
        }
        CRC32 crc32 = new CRC32();
        crc32.update(focusStr.getBytes());
        long crc = crc32.getValue();
        // The CRC is reduced to two base-62 digits: a remainder of 100 gives index 1 then index
        // 38, which is "1C".
        long checksumV = crc % 3844; // 62*62 = 3844
        result += "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt((int) (checksumV / 62));
        result += "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt((int) (checksumV % 62));
        return result;
    }

    private static String validateToken(String str){
        // Splits the window into its token part and its trailing two-character checksum, and
        // returns the whole window on a match.
        String token = str.substring(0, str.length() - 2);
        String ck = str.substring(str.length() - 2, str.length());
        if(!TextUtils.equals(ck, computeChecksum(token))){
            return "";
        }
        return str;
    }

    private static boolean isAlphanumeric(String str, int length) {
        char cur;
        for (int i = 0; i < length; i++) {
            cur = str.charAt(i);
            if ((cur >= '0' && cur <= '9')
                    || (cur >= 'a' && cur <= 'z')
                    || (cur >= 'A' && cur <= 'Z')) {
            } else {
                return false;
            }
        }
        return true;
    }

    public static String buildShareToken(String uniqueParams){
        return "ShareToken" + md5Hex(uniqueParams);
    }

    private static String md5Hex(String param) {
        // A null or empty input, or a missing MD5 provider, returns this fixed placeholder.
        String result = "tokenMD5";
        if(!TextUtils.isEmpty(param)){
            MessageDigest digest;
            try {
                digest = MessageDigest.getInstance("MD5");
            } catch (Exception e) {
                LogUtil.logException("TokenWrapper", e);
                return result;
            }
            char[] paramChars = param.toCharArray();
            byte[] paramBytes = new byte[paramChars.length];
            // Each char is narrowed to its low eight bits before hashing.
            for(int i =0; i < paramChars.length; i++){
                paramBytes[i] = (byte) paramChars[i];
            }

            byte[] md5Bytes = digest.digest(paramBytes);
            StringBuffer hexValue = new StringBuffer();
            for (int i = 0; i < md5Bytes.length; i++) {
                // Masking makes each byte unsigned, and zero-padding keeps two hex digits per
                // byte, so the 16-byte digest becomes 32 characters.
                int val = ((int) md5Bytes[i]) & 0xff;
                if (val < 16)
                    hexValue.append("0");
                hexValue.append(Integer.toHexString(val));
            }
            result = hexValue.toString();
        }
        return result;
    }
}
