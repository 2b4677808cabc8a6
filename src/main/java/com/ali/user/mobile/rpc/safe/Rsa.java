package com.ali.user.mobile.rpc.safe;

import android.util.Base64;

import com.ali.user.mobile.rpc.exception.RpcException;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption of the sign-in SDK: the text (UTF-8) encrypted with a public key given as Base64
 * of its X.509 form (RSA/ECB/PKCS1Padding), answered as Base64 without line breaks.
 */
public class Rsa {

    public static String encrypt(String content, String publicKey) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64.encodeToString(cipher.doFinal(content.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new RpcException("rsa encrypt failed: " + e);
        }
    }
}
