/*
 * Implements ISign by computing HMAC-SHA1 over the timestamp's UTF-8 bytes, keyed with the UTF-8
 * bytes of publicKey. The MAC is returned as lowercase hex. The method returns null when either
 * string is empty or when any step throws.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.orange.inner.ISign;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class HmacSha1Signer implements ISign {

    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4',
            '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    @Override
    public String sign(Context context, String appVersion, String publicKey, String timestamp, String content) {
        if (!TextUtils.isEmpty(timestamp) && !TextUtils.isEmpty(publicKey)) {
            try {
                Mac signer = Mac.getInstance("HmacSHA1");
                SecretKey secretKey = new SecretKeySpec(publicKey.getBytes("utf-8"), "HmacSHA1");
                signer.init(secretKey);
                final byte[] macData = signer.doFinal(timestamp.getBytes("utf-8"));

                final int l = macData.length;
                // Each byte becomes two hex characters, so a 20-byte SHA-1 MAC gives 40
                // characters.
                final char[] out = new char[l << 1];

                // two characters form the hex value.
                int i = 0;
                for (int j = 0; i < l; i++) {
                    // The high nibble is masked before the unsigned shift, so negative bytes still
                    // index the table correctly. The byte 0xA7 gives 'a' and then '7'.
                    out[j++] = HEX_DIGITS[(0xF0 & macData[i]) >>> 4];
                    out[j++] = HEX_DIGITS[0x0F & macData[i]];
                }
                return new String(out);
            } catch (Exception e) {
                // The exception is passed to DebugLogger4.d, and the caller gets null, the same as
                // for empty input.
                DebugLogger4.d("HmacSign", "hmacSha1", e);
                return null;
            }
        }
        return null;
    }
}
