/*
 * Encrypts bytes, or a UTF-8 string, with the embedded X.509-encoded RSA public key and PKCS#1
 * padding. The input is split into chunks of at most 53 bytes, and each chunk is encrypted on its
 * own. The resulting blocks are concatenated, and the string variant Base64-encodes the result
 * without line wraps.
 */
package com.taobao.movie.android.app.presenter.friend.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtil {
    private static String publicKeyString = "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBALG+M0DstNt+hMvjYlbBi4FANfCs/9nH1Zxc/KIxSWAtm2qNeYR7zqP/kzIBlBCsQTjfJbDgmlHgsyOxy2ZQ4QkCAwEAAQ==";

    /**
     * 使用RSA算法公钥分段加密数据
     * @param plainTextData 明文
     * @return 加密后的数据
     * @throws Exception
    */
    public static byte[] encryptBytes(final byte[] plainTextData) throws Exception {
        //base64 解码公钥
        byte[] dataStr = Base64.decode(publicKeyString, Base64.NO_WRAP);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(dataStr);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        // The key is decoded and parsed again on every call, and a malformed key string makes this
        // throw.
        PublicKey publicKey = keyFactory.generatePublic(keySpec);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        //数据总长度
        int length = plainTextData.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        //明文从第几位开始加密
        int offSet = 0;
        //加密后的数据
        byte[] encryptedData;
        //对数据分段加密，每段最多53字节（512位密钥/8-11）
        int i = 0;
        // For example, 120 bytes encrypt as chunks at offsets 0, 53 and 106, of 53, 53 and 14
        // bytes. Empty input runs no chunk and returns an empty array, and null input throws when
        // its length is read.
        while (length - offSet > 0) {
            if (length - offSet > 53) {
                encryptedData = cipher.doFinal(plainTextData, offSet, 53);
            } else {
                encryptedData = cipher.doFinal(plainTextData, offSet, length - offSet);
            }
            out.write(encryptedData, 0, encryptedData.length);
            i++;
            // The offset is recomputed from the chunk count rather than incremented, so each chunk
            // starts at a multiple of 53.
            offSet = i * 53;
        }
        encryptedData = out.toByteArray();
        out.close();
        return encryptedData;
    }

    public static String encryptStringToBase64(String plainText) throws Exception {
        // plainText must be non-null, and with NO_WRAP the returned text contains no newline
        // characters.
        return Base64.encodeToString(encryptBytes(plainText.getBytes("utf-8")), Base64.NO_WRAP);
    }
}
