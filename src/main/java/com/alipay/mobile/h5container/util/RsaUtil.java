/*
 * Encrypts and decrypts short strings with RSA, using PKCS#1 v1.5 padding in ECB mode, and passes
 * keys and ciphertext around as Base64 text. encrypt turns Base64 X.509 public-key text into a
 * PublicKey and returns Base64 ciphertext of the text's UTF-8 bytes. decrypt turns Base64 PKCS#8
 * private-key text into a PrivateKey and reverses that. Both return null on any failure instead of
 * throwing.
 */
package com.alipay.mobile.h5container.util;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA公钥/私钥工具包
 *
 */
public class RsaUtil {
	
	/**
	 * 定义加密方式
	 */
	private static final String ALGORITHM = "RSA";

	 

	/**
	 * 将base64编码后的公钥字符串转化为PublicKey实例
	 * @param algorithm
	 * @param publicKey
	 * @return
	 * @throws NoSuchAlgorithmException
	 * @throws Exception
	 */
	private static PublicKey getPublicKeyFromX509(String algorithm,
			String publicKey) throws NoSuchAlgorithmException, Exception {
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		byte[] decode = Base64.decode(publicKey);
		X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(decode);
		KeyFactory factory = KeyFactory.getInstance(algorithm);
		// Key bytes that are not a DER SubjectPublicKeyInfo make this throw
		// InvalidKeySpecException, which encrypt catches.
		return factory.generatePublic(x509EncodedKeySpec);
	}

	/**
	 * 加密过程
	 * @param publicKeyText  公钥
	 * @param text  待加密信息
	 * @return 加密后的文本
	 */
	public static String encrypt(String text, String publicKeyText) {
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		String resStr = null;
		try {
			PublicKey publicKey = getPublicKeyFromX509(ALGORITHM, publicKeyText);
			// 得到Cipher对象来实现实际操作
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.ENCRYPT_MODE, publicKey);// 设置工作模式为加密模式，给出加密密匙
			// PKCS#1 padding takes 11 bytes of each block, so a 2048-bit key (256-byte block)
			// accepts at most 245 input bytes; longer text makes doFinal throw and encrypt return
			// null.
			byte[] plaintext = cipher.doFinal(text.getBytes("UTF-8"));
			resStr = new String(Base64.encode(plaintext));
		} catch (Exception e) {
			e.printStackTrace();
		}
        return resStr;
    }

	/**
	 * base64编码后的私钥字符串转换为PrivateKey实例
	 * @param algorithm
	 * @param privateKey
	 * @return
	 * @throws Exception
	 */
	public static PrivateKey getPrivateKey(String algorithm,
			String privateKey) throws Exception {
		// Unlike encrypt and decrypt, this public method lets its exceptions reach the caller.
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		byte[] keyBytes = Base64.decode(privateKey);
		PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
		KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
		return keyFactory.generatePrivate(keySpec);
	}

	/**
	 * 解密过程
	 * @param privateKeyText 私钥
	 * @param text  密文
	 * @return 明文
	 */
	public static String decrypt(String text, String privateKeyText) {
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		String result = null;
		try {
			PrivateKey privateKey = getPrivateKey(ALGORITHM, privateKeyText);
			// 得到Cipher对象对已用公钥加密的数据进行RSA解密
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.DECRYPT_MODE, privateKey);
			byte[] plaintext = cipher.doFinal(Base64.decode(text));
			// Decodes with the platform default charset, which on Android is UTF-8 and so matches
			// the bytes encrypt produced.
			result = new String(plaintext);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}
}
