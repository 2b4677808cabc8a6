/*
 * Decrypts Base64 DES ciphertext with a Base64 DES key and returns the plaintext as a string.
 */
package unnamed;

import java.nio.charset.Charset;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public abstract class DesDecryptor {

    public static String decryptDes(String data, String key) throws java.security.InvalidKeyException, java.security.NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        javax.crypto.spec.DESKeySpec dks;
        // With no mode or padding named, the provider's default transformation for DES is used.
        Cipher cipher = Cipher.getInstance("DES");
        // DESKeySpec uses the first 8 bytes of the decoded key; a key shorter than 8 bytes throws
        // InvalidKeyException.
        dks = new javax.crypto.spec.DESKeySpec(android.util.Base64.decode(key, android.util.Base64.DEFAULT));
        javax.crypto.SecretKeyFactory keyFactory = javax.crypto.SecretKeyFactory.getInstance("DES");
        cipher.init(Cipher.DECRYPT_MODE, keyFactory.generateSecret(dks));
        byte[] bytes = cipher.doFinal(android.util.Base64.decode(data, android.util.Base64.DEFAULT));
        // Decoded with the platform default charset and then trimmed, so leading and trailing
        // whitespace and control characters are dropped.
        return new String(bytes, Charset.defaultCharset()).trim();
    }
}
