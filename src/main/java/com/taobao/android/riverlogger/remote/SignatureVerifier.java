/*
 * Checks a signature over data with an RSA public key, which is parsed from an X.509 encoding and
 * cached in a static field after the first successful parse. Any exception, including a key or
 * algorithm that cannot be loaded, returns false instead of propagating.
 */
package com.taobao.android.riverlogger.remote;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * 验签
 */
class SignatureVerifier {

  private static PublicKey publicKey = null;

  public static boolean verifySignature(byte[] data, byte[] signature) {
    try {
      Signature signer = Signature.getInstance("");
      if (publicKey == null) {
        byte[] encodedKey = Base64.decode("", Base64.DEFAULT);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(encodedKey);
        publicKey = KeyFactory.getInstance("RSA").generatePublic(keySpec);
      }
      signer.initVerify(publicKey);
      signer.update(data);
      return signer.verify(signature);
    } catch (Exception e) {
      return false;
    }
  }

}
