/*
 * Binds two static methods to the mobisec native library, which is loaded once when the class is
 * initialised.
 */
package unnamed;

/**
 * native crypto
 */
public class NativeCrypto {

	static {
		System.loadLibrary("mobisec");
	}

	public static native String decrypt_native(String fromdata, int p);

	public static native byte[] constByteEncrypt_native(byte[] dataBytes, int offset, int len);
}
