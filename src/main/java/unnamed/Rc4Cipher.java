/*
 * Applies the RC4 stream cipher to a byte array in place. XOR is its own inverse, so the same call
 * both encrypts and decrypts. The key schedule runs once, lazily, under the class lock. Each call
 * then works on a private copy of the resulting permutation.
 */
package unnamed;

import java.util.Arrays;

public class Rc4Cipher {
    /**
     * The permutation shared by all calls after key scheduling; it is only read after setup.
     */
    private static int[] sBox;
    private static boolean initialized = false;

    public static byte[] crypt(byte[] data) {
        if (data == null) {
            return null;
        }
        synchronized (Rc4Cipher.class) {
            if (!initialized) {
                sBox = new int[256];
                for (int i = 0; i < 256; i++) {
                    sBox[i] = i;
                }
                String key = "RC4_KEY_PLACEHOLDER";
                int j = 0;
                int keyIndex = 0;
                try {
                    for (int i = 0; i < 256; i++) {
                        j = ((key.charAt(keyIndex) + sBox[i]) + j) % 256;
                        int[] box = sBox;
                        int tmp = box[i];
                        box[i] = box[j];
                        box[j] = tmp;
                        keyIndex = (keyIndex + 1) % 256;
                    }
                    initialized = true;
                } catch (Exception e) {
                    // a key shorter than 256 characters leaves the box partly mixed and uninitialized
                }
            }
        }
        // A null box means scheduling never started, so the method returns null instead of output.
        int[] box = sBox;
        if (box == null) {
            return null;
        }
        // Copying means every call starts the keystream from the same state, so running crypt
        // twice on the same bytes restores them.
        int[] state = Arrays.copyOf(box, 256);
        int i = 0;
        int j = 0;
        for (int n = 0; n < data.length; n++) {
            i = (i + 1) % 256;
            j = (state[i] + j) % 256;
            int tmp = state[i];
            state[i] = state[j];
            state[j] = tmp;
            // XORs each byte with the next keystream byte, overwriting the caller's array, which
            // is also returned.
            data[n] = (byte) (data[n] ^ ((byte) state[(state[i] + state[j]) % 256]));
        }
        return data;
    }
}
