/*
 * Decrypts Base64 text with AES in ECB mode with PKCS5 padding, using the key string's UTF-8 bytes
 * as the raw key, and returns the UTF-8 plaintext or null on any failure.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 解密
 */
public class AesCipherUtil {

    public static String decrypt(String content, String key){
        try {
            Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key's UTF-8 byte length must suit AES (16, 24 or 32 bytes), otherwise init
            // throws and the method returns null.
            SecretKeySpec keyspec = new SecretKeySpec(key.getBytes("UTF-8"),"AES");
            aes.init(Cipher.DECRYPT_MODE,keyspec);

            byte[] encrypted1=null;
            try {
                encrypted1 = Base64.decode(content.getBytes("UTF-8"), Base64.NO_WRAP);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }//执行解密操作
            byte[] result = aes.doFinal(encrypted1);
            return new String(result, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
