/*
 * Encrypts and decrypts with triple DES in CBC mode, and builds random alphanumeric strings. The
 * string methods wrap the byte methods: text becomes default-charset bytes, is encrypted and is
 * passed through ByteCodec, and decryption runs the same steps backwards. Failures are caught and
 * logged through LogManager, and the byte methods then return null instead of throwing.
 */
package unnamed;

import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DesCipher
{
    /**
     * Set once in the static block. PKCS5 padding rounds ciphertext up to the next multiple of 8
     * bytes, so 5 clear bytes give 8 and 8 clear bytes give 16.
     */
    private static String ALGORITHM;
    
    public static String encryptString(final String key, final String clearText) {
        String result = null;
        if (clearText != null) {
            try {
                result = ByteCodec.encode(encryptBytes(key, clearText.getBytes()));
            }
            catch (Exception e) {
                LogManager.logError("cp", "0050000", e);
            }
        }
        return result;
    }
    
    public static String decryptString(final String key, final String cipherText) {
        String result = null;
        if (cipherText != null) {
            try {
                final byte[] retult = decryptBytes(key, ByteCodec.decode(cipherText));
                // If decryptBytes failed, it returned null, and new String(null) throws
                // NullPointerException; the catch below turns that into a null result.
                result = new String(retult);
            }
            catch (Exception e) {
                LogManager.logError("cp", "0050001", e);
                result = null;
            }
        }
        return result;
    }
    
    public static byte[] encryptBytes(final String key, final byte[] clearBytes) {
        byte[] bRet = null;
        try {
            // The key is the string's default-charset bytes. A length that DESede rejects makes
            // init throw, so the caller gets null.
            final SecretKeySpec secretKey = new SecretKeySpec(key.getBytes(), "DESede");
            // The IV is fixed at 8 zero bytes, the DESede block size. decryptBytes builds the same
            // IV, which a round trip needs.
            final IvParameterSpec iv = new IvParameterSpec(new byte[8]);
            final Cipher cipher = Cipher.getInstance(DesCipher.ALGORITHM);
            // Mode 1 is Cipher.ENCRYPT_MODE; decryptBytes passes 2, which is DECRYPT_MODE.
            cipher.init(1, secretKey, iv);
            bRet = cipher.doFinal(clearBytes);
        }
        catch (Exception e) {
            LogManager.logError("cp", "0050000", e);
        }
        return bRet;
    }
    
    public static byte[] decryptBytes(final String key, final byte[] cipherBytes) {
        byte[] bRet = null;
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(key.getBytes(), "DESede");
            final IvParameterSpec iv = new IvParameterSpec(new byte[8]);
            final Cipher cipher = Cipher.getInstance(DesCipher.ALGORITHM);
            cipher.init(2, secretKey, iv);
            bRet = cipher.doFinal(cipherBytes);
        }
        catch (Exception e) {
            LogManager.logError("cp", "0050001", e);
        }
        return bRet;
    }
    
    public static String randomString(final int length) {
        final Random rand = new SecureRandom();
        final StringBuffer buf = new StringBuffer();
        for (int i = 0; i < length; ++i) {
            // Each character is an uppercase letter, a lowercase letter or a digit, with equal
            // chance. A zero or negative length gives "".
            switch (rand.nextInt(3)) {
                case 0:
                    // Rounding maps nextDouble into 65..90, which is 'A' to 'Z'. For example, 0.5
                    // gives 77.5, which rounds to 78, 'N'.
                    buf.append(String.valueOf((char)Math.round(rand.nextDouble() * 25.0 + 65.0)));
                    continue;
                case 1:
                    buf.append(String.valueOf((char)Math.round(rand.nextDouble() * 25.0 + 97.0)));
                    continue;
                case 2:
                    buf.append(String.valueOf(rand.nextInt(10)));
                    continue;
            }
        }
        return buf.toString();
    }
    
    static {
        DesCipher.ALGORITHM = "DESede/CBC/PKCS5Padding";
    }
}
